/*
 * Builds the document-type selection screen state by combining face-recognition documents from
 * faceRecoDocumentsDao, the country list and the user's current country and document-type choice,
 * and records the final choice. setup starts a long-lived collection that rewrites four State
 * fields on each emission, while continueClicked saves the chosen document and then logs an
 * analytics event.
 */
package sk.o2.radost.documenttypeselection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.country.Country
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao
import sk.o2.radost.onboarding.OnboardingFlow

internal class DocumentTypeSelectionViewModel(
    initialState: DocumentTypeSelectionViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val faceRecoDocumentsDao: FaceRecoDocumentsDao,
    private val countryRepository: CountryRepository,
    private val onboardingFlow: OnboardingFlow,
    val controller: DocumentTypeSelectionController,
    private val analytics: Analytics,
) : BaseViewModel<DocumentTypeSelectionViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        // Only the two selection fields are watched, and distinctUntilChanged drops repeats. The
        // reduce below writes these fields back, so this stops it from retriggering the combine
        // unless the selection values actually differ.
        val selectedCountryAndDocumentType: Flow<Pair<Country?, DocumentType?>> =
            state.map { Pair(it.selectedCountry, it.selectedDocumentType) }
                .distinctUntilChanged()

        scope.launch {
            // combine first emits once every source has emitted, then again on any source's
            // update. It passes the latest three values to the DocumentTypeSelectionMapper
            // constructor.
            combine(
                faceRecoDocumentsDao.faceRecoDocuments,
                countryRepository.countries(),
                selectedCountryAndDocumentType,
                ::DocumentTypeSelectionMapper
            ).collect { (filteredCountries, documentTypes, selectedCountry, selectedDocumentType) ->
                reduce {
                    it.copy(
                        filteredCountries = filteredCountries,
                        documentTypes = documentTypes,
                        selectedCountry = selectedCountry,
                        selectedDocumentType = selectedDocumentType
                    )
                }
            }
        }
    }

    fun continueClicked(
        documentCountry: DocumentCountry,
        documentType: DocumentType
    ) {
        scope.launch {
            // Runs before tracking in the same coroutine, so if saving throws, no event is logged.
            onboardingFlow.saveDocument(
                OnboardingFlow.Document(
                    documentCountry,
                    documentType
                )
            )
            analytics.trackEvent(
                "facereco_document_selected",
                DocumentTypeAnalyticsParams(
                    documentCountry,
                    documentType
                )
            )
        }
    }

    /**
     * Either selection field may be null.
     */
    internal data class State(
        val filteredCountries: List<Country>,
        val documentTypes: List<DocumentType>,
        val selectedCountry: Country?,
        val selectedDocumentType: DocumentType?
    )
}
