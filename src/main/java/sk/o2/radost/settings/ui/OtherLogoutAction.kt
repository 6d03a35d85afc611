/*
 * Wraps the view model's logout call as a no-argument callback.
 */
package sk.o2.radost.settings.ui

internal class OtherLogoutAction(private val receiver: OtherViewModel) : (() -> Unit) {

    override fun invoke() {
        receiver.logoutUser()
    }
}
