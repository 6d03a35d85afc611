package sk.o2.radost.settings.applypromocode

import androidx.compose.runtime.Composable
import sk.o2.radost.base.ui.compose.BasePureComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction

/**
 * Shown once the promo code has been applied; its button returns to the main tabs.
 */
class PromoCodeAppliedController : BasePureComposeController() {

    @Composable
    override fun composeContent() {
        PromoCodeAppliedScreen(onOpenMain = ::openMain)
    }

    private fun openMain() {
        router.setRoot(fadeTransaction(controllerRegistry.provideMainController()))
    }
}
