/*
 * Handles the screen's primary button. It first submits an in-app notification saying the eSIM
 * change finished, then navigates to the main controller with a fade transition.
 */
package sk.o2.radost.user.esim.change.done

import sk.o2.radost.R
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.user.InAppNotificationsStore

internal class EsimChangeDoneOpenNextAction(val receiver: EsimChangeDoneViewModel) : () -> Unit {

    override fun invoke() {
        receiver.inAppNotificationsStore.submit(
            InAppNotificationsStore.Request(
                R.string.notification_esim_finished_title,
                R.string.notification_esim_finished_text
            )
        )
        // setRoot installs the main controller as the router's new root instead of pushing it on
        // top of this screen.
        with(receiver.controller) {
            router.setRoot(
                fadeTransaction(controllerRegistry.provideMainController())
            )
        }
    }
}
