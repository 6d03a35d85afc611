package sk.o2.radost.documenttypeselection.country

import androidx.compose.runtime.Composable
import sk.o2.radost.base.composables.ScreenRoot

/**
 * Wraps the list in ScreenRoot and sends country clicks and back presses to the view model.
 */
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
