/*
 * Keeps the state's list of document types in step with the stored face-recognition documents for
 * one country. setup starts a coroutine that maps each emission of the DAO flow to the types of
 * the first document whose country code equals countryId, then writes that list into the state
 * through reduce.
 */
package sk.o2.radost.documenttypeselection.documenttype

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.DocumentType
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao

class DocumentTypeOptionsViewModel(
    initialState: DocumentTypeOptionsViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val faceRecoDocumentsDao: FaceRecoDocumentsDao,
    val controller: DocumentTypeOptionsController
) : BaseViewModel<DocumentTypeOptionsViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // The country is read once, when the collection starts.
            val countryId = state.value.countryId
            // With no matching document the list becomes empty rather than keeping the old list;
            // for example, countryId "SK" with only a "CZ" entry gives emptyList().
            faceRecoDocumentsDao.faceRecoDocuments
                .map { documents ->
                    documents.firstOrNull { document -> document.country.code == countryId }
                        ?.types ?: emptyList()
                }
                .collect { documentTypes ->
                    reduce {
                        it.copy(documentTypes = documentTypes)
                    }
                }
        }
    }

    /**
     * selectedDocumentType is never checked against documentTypes, so it may hold a type that is
     * not in the current list.
     */
    data class State(
        val documentTypes: List<DocumentType>,
        val countryId: String,
        val selectedDocumentType: DocumentType
    )
}
