/*
 * Keeps the full country list and a filtered subset in state. The first coroutine stores each list
 * the repository emits. The second watches the lowercased query together with the countries, and
 * reruns the case-insensitive substring filter when either changes. Both coroutines write through
 * StateReducer, with kind 0 for countries and kind 1 for filtered results.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.country.Country
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class CitizenshipSelectionViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val countryRepository: CountryRepository,
    internal val controller: CitizenshipSelectionController
) : BaseViewModel<CitizenshipSelectionViewModel.State>(state, dispatcherProvider) {

    data class State(
        val query: String,
        val countries: List<Country>,
        val filteredCountries: List<Country>,
        val selectedCitizenshipId: String?
    )

    override fun setup() {
        /**
         * Storing a new list changes countries, which in turn makes the second collector filter
         * again.
         */
        scope.launch {
            countryRepository.countries()
                .collect { reduce(StateReducer(0, it)) }
        }

        scope.launch {
            state
                // The filter runs again when the query or the loaded countries change; the
                // filteredCountries update made by applyQuery leaves both as they were.
                .map { it.query.lowercase() to it.countries }
                .distinctUntilChanged()
                .collect {
                    applyQuery(it.first)
                }
        }
    }

    private suspend fun applyQuery(query: String) {
        // Reads the state as it is when this runs, so the newest country list is filtered.
        val currentState = state.value
        // An empty query keeps the whole list and does not switch dispatcher.
        val filteredCountries =
            if (query.isEmpty()) currentState.countries
            else
                withContext(dispatcherProvider.default) {
                    currentState.countries.filter {
                        // Both sides are lowercase, so the query "sl" matches "Slovakia" and
                        // "Slovenia".
                        it.name.lowercase().contains(query)
                    }
                }
        reduce(StateReducer(1, filteredCountries))
    }

}
