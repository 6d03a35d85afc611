/*
 * Draws the alternative lets-go screen by placing LetsGoBody inside ScreenRoot and wiring its
 * back, privacy-policy and proceed callbacks to view-model methods.
 */
package sk.o2.radost.purchase.start.alternative

import androidx.compose.runtime.Composable
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.purchase.start.LetsGoBody

@Composable
fun showScreen(viewModel: PurchaseAlternativeLetsGoViewModel) {
    ScreenRoot {
        // isProcessing is the constant false, not a value read from view-model state.
        LetsGoBody(
            isProcessing = false,
            onBackClick = viewModel::backClicked,
            onPrivacyPolicyClick = viewModel::showPrivacyPolicy,
            onProceedClick = viewModel::proceed,
        )
    }
}
