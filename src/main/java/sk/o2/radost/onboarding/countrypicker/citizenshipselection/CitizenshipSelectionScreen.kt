package sk.o2.radost.onboarding.countrypicker.citizenshipselection

import androidx.compose.runtime.Composable
import sk.o2.radost.base.composables.ScreenRoot

@Composable
internal fun CitizenshipSelectionScreen(model: CitizenshipSelectionViewModel) {
    ScreenRoot {
        // New handler objects are made on every recomposition, and each forwards to the same view
        // model.
        CitizenshipSelectionContent(
            model,
            onQueryChange = QueryChangeHandler(model),
            onCountrySelected = CountrySelectionHandler(model),
            onClose = CloseHandler(model)
        )
    }
}
