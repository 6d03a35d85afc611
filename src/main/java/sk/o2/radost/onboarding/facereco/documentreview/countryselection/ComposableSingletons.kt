/*
 * Holds one fixed composable lambda that draws ScreenBody from a hand-built State, so the
 * country-selection screen renders without a view model.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import androidx.compose.runtime.Composable
import sk.o2.facereco.DocumentCountry

object ComposableSingletons {
    // Sample content: all countries offered, Slovakia preselected, no-op callbacks.
    @JvmField
    val countrySelectionLambda: @Composable () -> Unit = {
        val state = DocumentCountrySelectionViewModel.State(
            countries = DocumentCountry.entries,
            selectedCountry = DocumentCountry.SLOVAKIA,
        )
        val onSelect: (DocumentCountry) -> Unit = {}
        val onContinue = {}
        ScreenBody(
            state = state,
            onCountrySelected = onSelect,
            onClose = onContinue,
        )
    }
}
