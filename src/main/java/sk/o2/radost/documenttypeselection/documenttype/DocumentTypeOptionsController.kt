/*
 * Hosts the document type options screen. The controller reads a country ID and a selected
 * document type from its argument bundle, builds the view model through its graph's factory, and
 * renders it with the Compose screen. It passes itself to the view model as the controller, and
 * the handlers use it to pop this screen from the router.
 */
package sk.o2.radost.documenttypeselection.documenttype

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.country.CountryId
import sk.o2.facereco.DocumentType
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.documenttypeselection.documenttype.di.DocumentTypeOptionsControllerGraph

class DocumentTypeOptionsController(bundle: Bundle) :
    BaseComposeController<DocumentTypeOptionsControllerGraph, DocumentTypeOptionsViewModel>(bundle),
    DocumentTypeOptionsNavigator {
    fun navigateBack() {
        router.popController(this)
    }

    @Composable
    override fun composeContent(model: DocumentTypeOptionsViewModel) {
        DocumentTypeOptionsScreen(viewModel = model)
    }

    override fun createViewModel(screenGraph: DocumentTypeOptionsControllerGraph): DocumentTypeOptionsViewModel {
        // Fails with IllegalStateException when no string is stored under key.country_id.
        val countryId = args.getString("key.country_id")?.let { CountryId(it) }
            ?: error("No country ID provided")
        // The type is stored as its enum ordinal. The -1 default and the >= 0 check turn a missing
        // key into the error below, and an ordinal of 2, for example, resolves to
        // DocumentType.entries[2].
        val selectedDocumentType: DocumentType =
            args.getInt("key.selected_document_type", -1)
                .takeIf { it >= 0 }
                ?.let { DocumentType.entries[it] }
                ?: error("No selected document type provided")

        // Inside with, this refers to the factory, so the controller itself has to be passed
        // through the labelled this.
        return with(screenGraph.documentTypeOptionsViewModelFactory) {
            DocumentTypeOptionsViewModel(
                initialState = DocumentTypeOptionsViewModel.State(
                    documentTypes = emptyList(),
                    countryId = countryId.value,
                    selectedDocumentType = selectedDocumentType
                ),
                dispatcherProvider = this.dispatcherProvider,
                faceRecoDocumentsDao = this.faceRecoDocumentsDao,
                controller = this@DocumentTypeOptionsController
            )
        }
    }

    override val parentGraph = DocumentTypeOptionsControllerGraph::class
}
