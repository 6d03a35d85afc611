/*
 * Holds one in-app notice: a numeric id plus its title and subtitle text.
 */
package sk.o2.radost.user

data class InAppNotification(
    val id: Long,
    val title: String,
    val subtitle: String,
)
