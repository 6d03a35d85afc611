package sk.o2.radost.purchase.start.alternative

import androidx.compose.runtime.Composable
import sk.o2.radost.base.composables.ScreenRoot

@Composable
fun showScreen(viewModel: PurchaseAlternativeLetsGoViewModel) {
    // The screen's content is rendered inside ScreenRoot.
    ScreenRoot {
        LetsGoScreenContent(viewModel)
    }
}
