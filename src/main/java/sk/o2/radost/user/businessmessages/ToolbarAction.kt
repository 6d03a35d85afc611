/*
 * Bundles a toolbar button's vector drawable id, click handler and accessibility label.
 */
package sk.o2.radost.user.businessmessages

internal data class ToolbarAction(
    val resId: Int,
    val action: () -> Unit,
    val actionDescription: String,
)
