/*
 * Renders the citizenship picker. CitizenshipSelectionScreen wraps the content in ScreenRoot and
 * wires in three handler objects bound to the view model. The content collects the view model's
 * state and passes the query, filtered countries and selected id into the shared
 * CountrySelectionBody.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection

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
internal fun CitizenshipSelectionScreen(model: CitizenshipSelectionViewModel) {
    ScreenRoot {
        // Each handler wraps the same view model. Typing goes to QueryChangeHandler, a row tap to
        // CountrySelectionHandler and back to CloseHandler.
        CitizenshipSelectionContent(
            model,
            onQueryChange = QueryChangeHandler(model),
            onCountrySelected = CountrySelectionHandler(model),
            onClose = CloseHandler(model)
        )
    }
}

/**
 * The shared country picker body with a search field, titled for citizenship; the selected row is
 * the citizenship the screen was opened with.
 */
@Composable
internal fun CitizenshipSelectionContent(
    model: CitizenshipSelectionViewModel,
    onQueryChange: (String) -> Unit,
    onCountrySelected: (Country) -> Unit,
    onClose: () -> Unit,
) {
    // Recomposes whenever the view model's state changes, for example after QueryChangeHandler
    // stores a new query.
    val state by model.state.collectAsState()
    CountrySelectionBody(
        mode = CountrySelectionMode.Search(state.query, onQueryChange),
        titleRes = R.string.citizenship_selection_title,
        countries = state.filteredCountries,
        query = state.selectedCitizenshipId?.let(::CountryId),
        onCountrySelection = onCountrySelected,
        onBackClick = onClose,
    )
}
