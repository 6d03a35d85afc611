/*
 * Renders the issuing-country picker: the screen wraps the body in ScreenRoot and binds clicks to
 * view model handlers, while the body observes view model state and feeds it to the shared country
 * selection list.
 */
package sk.o2.radost.documenttypeselection.country

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import sk.o2.country.Country
import sk.o2.radost.R
import sk.o2.radost.onboarding.CountrySelectionBody
import sk.o2.radost.onboarding.CountrySelectionMode
import sk.o2.radost.base.composables.ScreenRoot

@Composable
fun DocumentIssuingCountrySelectionScreen(viewModel: DocumentIssuingCountrySelectionViewModel) {
    ScreenRoot {
        DocumentIssuingCountrySelectionComposable(
            viewModel = viewModel,
            onCountryClick = viewModel::onCountryClick,
            onBackClick = viewModel::onBackClick,
        )
    }
}

/**
 * The supported issuing countries as a plain list (no search), the selected one marked.
 */
@Composable
fun DocumentIssuingCountrySelectionComposable(
    viewModel: DocumentIssuingCountrySelectionViewModel,
    onCountryClick: (Country) -> Unit,
    onBackClick: () -> Unit,
) {
    // Recomposes on every new state, so the list and the selection marker follow the view model.
    val state by viewModel.state.collectAsState()
    // Arguments are positional, so their order must match CountrySelectionBody's parameters.
    CountrySelectionBody(
        CountrySelectionMode.SelectOnly,
        R.string.document_type_selection_country_hint,
        state.filteredCountries,
        state.selectedCountryId,
        onCountryClick,
        onBackClick,
    )
}
