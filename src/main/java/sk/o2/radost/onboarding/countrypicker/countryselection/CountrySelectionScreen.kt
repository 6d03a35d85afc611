/*
 * Renders the country picker. The screen builds three handler objects bound to the view model and
 * passes them to the content. The content collects the view model's state and feeds the query, the
 * filtered list and the preselected id into the shared CountrySelectionBody.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import sk.o2.country.Country
import sk.o2.country.CountryId
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.onboarding.CountrySelectionBody
import sk.o2.radost.onboarding.CountrySelectionMode
import sk.o2.radost.onboarding.R

@Composable
internal fun CountrySelectionScreen(model: CountrySelectionViewModel) {
    ScreenRoot {
        CountrySelectionContent(
            model = model,
            onQueryChange = QueryChangeHandler(model),
            onCountrySelected = CountrySelectedHandler(model),
            onBackClick = NavigateBackHandler(model),
        )
    }
}

/**
 * The shared country picker body with a search field; the selected row is the country the screen
 * was opened with.
 */
@Composable
internal fun CountrySelectionContent(
    model: CountrySelectionViewModel,
    onQueryChange: (String) -> Unit,
    onCountrySelected: (Country) -> Unit,
    onBackClick: () -> Unit,
) {
    // Collecting as state recomposes the body on each emission, so a reduced query shows up
    // immediately.
    val state by model.state.collectAsState()
    // The parameter named query receives the preselected id re-wrapped as CountryId; a null id
    // marks no row.
    CountrySelectionBody(
        mode = CountrySelectionMode.Search(state.query, onQueryChange),
        titleRes = R.string.country_selection_title,
        countries = state.filteredCountries,
        query = state.selectedCountryId?.let(::CountryId),
        onCountrySelection = onCountrySelected,
        onBackClick = onBackClick,
    )
}
