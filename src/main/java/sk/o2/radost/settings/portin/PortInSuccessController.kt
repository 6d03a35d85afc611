package sk.o2.radost.settings.portin

import androidx.compose.runtime.Composable
import sk.o2.radost.base.ui.compose.BasePureComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction

/**
 * Shown once the port-in request has been accepted; its button returns to the main tabs.
 */
class PortInSuccessController : BasePureComposeController() {

    @Composable
    override fun composeContent() {
        PortInSuccessScreen(onOpenMain = ::openMain)
    }

    private fun openMain() {
        router.setRoot(fadeTransaction(controllerRegistry.provideMainController()))
    }
}
