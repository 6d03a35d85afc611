/*
 * Keeps picker state: setup lists the countries the face reco document config covers, and a click
 * records the selection and hands its ID to the controller.
 */
package sk.o2.radost.documenttypeselection.country

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.country.Country
import sk.o2.country.CountryId
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.documenttypeselection.comparator
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao

class DocumentIssuingCountrySelectionViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val faceRecoDocumentsDao: FaceRecoDocumentsDao,
    private val countryRepository: CountryRepository,
    val controller: DocumentIssuingCountrySelectionController,
) : BaseViewModel<DocumentIssuingCountrySelectionViewModel.State>(initialState, dispatcherProvider) {
    data class State(
        val filteredCountries: List<Country>,
        val selectedCountryId: CountryId,
    )

    override fun setup() {
        /**
         * combine emits only after both flows have emitted once, then again on each later emission
         * from either, so the list refreshes when the config or the countries change.
         */
        scope.launch {
            // Subscribe to countries specified in the Face Reco documents config
            faceRecoDocumentsDao.faceRecoDocuments
                .combine(countryRepository.countries(), ::Pair)
                .collect { (faceRecoConfig, countries) ->
                    val configuredCountryCodes = faceRecoConfig.map { it.country.code }
                    // Matches by country code; e.g. config codes [A, A, B] and repository
                    // countries A, B, C give A and B, duplicates in the config changing nothing.
                    val supportedCountries = countries
                        .filter { it.code in configuredCountryCodes }
                        .sortedWith(comparator)

                    reduce { it.copy(filteredCountries = supportedCountries) }
                }
        }
    }

    fun onCountryClick(country: Country) {
        // State is updated before the controller pops the screen.
        reduce { it.copy(selectedCountryId = country.id) }
        controller.onCountrySelected(country.id)
    }

    fun onBackClick() {
        controller.navigateBack()
    }
}
