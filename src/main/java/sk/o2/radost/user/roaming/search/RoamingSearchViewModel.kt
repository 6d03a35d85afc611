/*
 * Keeps a searchable list of roaming countries in view-model state. One coroutine reloads the full
 * list from the repository on each language emission; another refilters when the lowercased query
 * changes. Both paths end in filterCountries, which filters off the main path and writes
 * filteredCountries back through reduce.
 */
package sk.o2.radost.user.roaming.search

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.LanguageResolver
import sk.o2.radost.user.roaming.data.RoamingCountry
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl

class RoamingSearchViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val languageResolver: LanguageResolver,
    private val repository: RoamingRepositoryImpl,
    val roamingSearchController: RoamingSearchController
) : BaseViewModel<RoamingSearchViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // Each language emission replaces the countries with the newly loaded ones, and the
            // current query is applied to them.
            languageResolver.languageFlow().map { language ->
                repository.loadCountries(language)
            }.collect { countryList ->
                reduce { it.copy(countries = countryList) }
                filterCountries(state.value.query.lowercase())
            }
        }

        scope.launch {
            // distinctUntilChanged stops state changes to countries or filteredCountries from
            // refiltering; "Rome" and "rome" count as the same query.
            state.map { it.query.lowercase() }
                .distinctUntilChanged()
                .collect { query ->
                    filterCountries(query)
                }
        }
    }

    private suspend fun filterCountries(query: String) {
        // The snapshot is taken before the dispatcher switch, so filtering works on the countries
        // present at call time.
        val currentState = state.value
        val filteredCountries = withContext(dispatcherProvider.default) {
            when {
                // An empty query keeps every country; otherwise matching is a case-insensitive
                // substring test, so "slo" matches "Slovakia" and "Slovenia".
                query.isEmpty() -> currentState.countries
                else -> currentState.countries.filter { it.countryName.lowercase().contains(query) }
            }
        }
        reduce { it.copy(filteredCountries = filteredCountries) }
    }

    data class State(
        val query: String,
        val countries: List<RoamingCountry>,
        val filteredCountries: List<RoamingCountry>
    )
}
