/*
 * Hosts the document type selection screen: it builds the view model with empty lists and no
 * selection, then renders it through DocumentTypeSelectionScreen. The controller also listens for
 * document type and country choices and turns each into a state reduce on the view model. It
 * passes itself to the view model and to the onboarding flow factory. A country choice clears the
 * chosen document type unless the same country was picked again.
 */
package sk.o2.radost.documenttypeselection

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.country.CountryId
import sk.o2.facereco.DocumentType
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.documenttypeselection.country.DocumentCountriesSelectionListener
import sk.o2.radost.documenttypeselection.di.DocumentTypeSelectionControllerGraph
import sk.o2.radost.documenttypeselection.documenttype.DocumentTypeOptionsListener

internal class DocumentTypeSelectionController :
    BaseComposeController<DocumentTypeSelectionControllerGraph, DocumentTypeSelectionViewModel>(),
    Analytics.TracksScreenView,
    DocumentTypeSelectionNavigator,
    DocumentTypeOptionsListener,
    DocumentCountriesSelectionListener {

    /**
     * Screen name and group reported for screen-view analytics.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Vyber si doklad", "order")

    override val parentGraph: KClass<DocumentTypeSelectionControllerGraph> =
        DocumentTypeSelectionControllerGraph::class

    override fun createViewModel(graph: DocumentTypeSelectionControllerGraph): DocumentTypeSelectionViewModel {
        val factory = graph.documentTypeSelectionViewModelFactory
        return DocumentTypeSelectionViewModel(
            DocumentTypeSelectionViewModel.State(emptyList(), emptyList(), null, null),
            factory.dispatcherProvider,
            factory.faceRecoDocumentsDao,
            factory.countryRepository,
            factory.onboardingFlowFactory.createOnboardingFlow(this),
            this,
            factory.analytics
        )
    }

    /**
     * The type is stored as given, without checking it against the selected country's types.
     */
    override fun onDocumentTypeSelected(documentType: DocumentType) {
        viewModel.reduce { it.copy(selectedDocumentType = documentType) }
    }

    override fun onCountrySelected(countryId: CountryId) {
        val model = viewModel
        // Unknown country ids are ignored.
        val country = model.state.value.filteredCountries.firstOrNull { it.id == countryId } ?: return
        model.reduce {
            // Example: with country A and an identity card selected, choosing A again keeps the
            // identity card, while choosing B sets the document type to null.
            val keepType = it.selectedCountry?.id == countryId
            it.copy(
                selectedCountry = country,
                selectedDocumentType = if (keepType) it.selectedDocumentType else null
            )
        }
    }

    @Composable
    override fun composeContent(model: DocumentTypeSelectionViewModel) {
        renderScreen(model)
    }

    @Composable
    fun renderScreen(model: DocumentTypeSelectionViewModel) {
        DocumentTypeSelectionScreen(model)
    }
}
