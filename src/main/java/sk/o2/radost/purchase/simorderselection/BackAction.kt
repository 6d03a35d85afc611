/*
 * Pops the selection controller off its router when invoked, but only when another controller lies
 * beneath it; at the root it does nothing.
 */
package sk.o2.radost.purchase.simorderselection

internal class BackAction(
    private val viewModel: SimOrderSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        val controller = viewModel.simOrderSelectionController
        if (controller.router.backstackSize > 1) {
            controller.router.popController(controller)
        }
    }
}
