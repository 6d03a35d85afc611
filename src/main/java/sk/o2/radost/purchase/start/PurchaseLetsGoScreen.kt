/*
 * Connects the view model to LetsGoBody. Each new value of the model's state causes a
 * recomposition, and the model's methods are passed as the body's click callbacks.
 */
package sk.o2.radost.purchase.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import sk.o2.radost.base.composables.ScreenRoot

@Composable
fun PurchaseLetsGoScreen(
    model: PurchaseLetsGoViewModel
) {
    val state by model.state.collectAsState()

    ScreenRoot {
        LetsGoBody(
            isProcessing = state.isProcessing,
            onPrivacyPolicyClick = model::openPrivacyPolicy,
            onProceedClick = model::onProceedClick,
            onBackClick = model::navigateBack
        )
    }
}
