/*
 * Shows a success screen once a promo code has been applied, with a fixed title and message, and
 * sends the user to the main tabs when the screen's single button is tapped.
 */
package sk.o2.radost.settings.applypromocode

import androidx.compose.runtime.Composable
import sk.o2.radost.R
import sk.o2.radost.base.composables.SuccessScreen
import sk.o2.radost.base.ui.compose.BasePureComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.text.Texts

/**
 * Shown once the promo code has been applied; its button returns to the main tabs.
 */
class PromoCodeAppliedController : BasePureComposeController() {

    @Composable
    override fun composeContent() {
        SuccessScreen(
            title = Texts.getText(R.string.promo_code_success__title),
            message = Texts.getText(R.string.promo_code_success__message),
            onOpenMain = ::openMain,
        )
    }

    private fun openMain() {
        // setRoot replaces the router's whole back stack with the main controller, so pressing
        // back cannot bring this screen up again.
        router.setRoot(fadeTransaction(controllerRegistry.provideMainController()))
    }
}
