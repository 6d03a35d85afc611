package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import androidx.compose.runtime.Composable
import sk.o2.facereco.documentreview.DocumentCountry

/**
 * Keeping the lambda in an object field gives one shared instance instead of a new lambda each
 * time it is used.
 */
object ComposableSingletons {
    // Sample content: all countries offered, Slovakia preselected, no-op callbacks.
    @JvmField
    val countrySelectionLambda: @Composable () -> Unit = {
        val state = DocumentCountrySelectionViewModel.State(
            options = DocumentCountry.entries,
            selectedCountry = DocumentCountry.SLOVAKIA,
        )
        val onSelect: (DocumentCountry) -> Unit = {}
        val onContinue = {}
        ScreenBody(
            state = state,
            onSelect = onSelect,
            onContinue = onContinue,
        )
    }
}
