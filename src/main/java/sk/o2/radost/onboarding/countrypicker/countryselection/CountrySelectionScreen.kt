package sk.o2.radost.onboarding.countrypicker.countryselection

import androidx.compose.runtime.Composable
import sk.o2.radost.base.composables.ScreenRoot

@Composable
internal fun CountrySelectionScreen(model: CountrySelectionViewModel) {
    ScreenRoot {
        // Every handler wraps the same model, and new instances are made on each recomposition.
        CountrySelectionContent(
            model = model,
            onQueryChange = QueryChangeHandler(model),
            onCountrySelected = CountrySelectedHandler(model),
            onBackClick = NavigateBackHandler(model),
        )
    }
}
