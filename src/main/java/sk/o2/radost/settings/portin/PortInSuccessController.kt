/*
 * Shows a success screen once a port-in request has been accepted, with a fixed title and message,
 * and sends the user to the main tabs when the screen's single button is tapped.
 */
package sk.o2.radost.settings.portin

import androidx.compose.runtime.Composable
import sk.o2.radost.R
import sk.o2.radost.base.composables.SuccessScreen
import sk.o2.radost.base.ui.compose.BasePureComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.text.Texts

/**
 * Shown once the port-in request has been accepted; its button returns to the main tabs.
 */
class PortInSuccessController : BasePureComposeController() {

    @Composable
    override fun composeContent() {
        SuccessScreen(
            title = Texts.getText(R.string.port_in_success_notification_title),
            message = Texts.getText(R.string.port_in_success_notification_text),
            onOpenMain = ::openMain,
        )
    }

    private fun openMain() {
        // setRoot replaces the router's whole back stack with the main controller, so pressing
        // back cannot bring this screen up again.
        router.setRoot(fadeTransaction(controllerRegistry.provideMainController()))
    }
}
