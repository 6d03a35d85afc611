/*
 * Hosts the issuing-country picker: reads the preselected country ID from its arguments, builds
 * the view model with graph dependencies and itself as controller, and renders the screen. A pick
 * pops this controller and forwards the ID to the target controller when that one listens for it.
 */
package sk.o2.radost.documenttypeselection.country

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.country.CountryId
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.documenttypeselection.country.di.DocumentIssuingCountrySelectionControllerGraph

class DocumentIssuingCountrySelectionController(bundle: Bundle) :
    BaseComposeController<DocumentIssuingCountrySelectionControllerGraph, DocumentIssuingCountrySelectionViewModel>(
        bundle
    ),
    DocumentCountriesSelectionListener,
    DocumentCountrySelectionNavigator {
    override val parentGraph = DocumentIssuingCountrySelectionControllerGraph::class

    override fun createViewModel(parentGraph: DocumentIssuingCountrySelectionControllerGraph): DocumentIssuingCountrySelectionViewModel {
        // Fails with IllegalStateException ("No country ID provided") when the argument is absent.
        val selectedCountryId =
            checkNotNull(args.getString("key.selected_country_id")?.let { CountryId(it) }) { "No country ID provided" }

        val dependencies = parentGraph.documentIssuingCountrySelectionViewModelFactory
        // The list starts empty and is filled once the view model's setup collects its flows.
        return DocumentIssuingCountrySelectionViewModel(
            initialState = DocumentIssuingCountrySelectionViewModel.State(
                filteredCountries = emptyList(),
                selectedCountryId = selectedCountryId,
            ),
            dispatcherProvider = dependencies.dispatcherProvider,
            faceRecoDocumentsDao = dependencies.faceRecoDocumentsDao,
            countryRepository = dependencies.countryRepository,
            controller = this,
        )
    }

    @Composable
    override fun composeContent(viewModel: DocumentIssuingCountrySelectionViewModel) {
        DocumentIssuingCountrySelectionScreen(viewModel)
    }

    override fun onCountrySelected(countryId: CountryId) {
        // Pops this controller before notifying the target; a target that does not implement the
        // listener gets nothing.
        navigateBack()
        (targetController as? DocumentCountriesSelectionListener)?.onCountrySelected(countryId)
    }

    fun navigateBack() {
        router.popController(this)
    }
}
