/*
 * Keeps the repository's country list in view state and derives a case-insensitive, name-filtered
 * list from the current query. setup starts two coroutines: one copies each emitted list into
 * state, and the other watches the lowercased query with the countries and recomputes
 * filteredCountries whenever either changes.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.country.Country
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class CountrySelectionViewModel(
    initialState: CountrySelectionViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val countryRepository: CountryRepository,
    internal val controller: CountrySelectionController,
) : BaseViewModel<CountrySelectionViewModel.State>(initialState, dispatcherProvider) {

  data class State(
      val query: String,
      val countries: List<Country>,
      val filteredCountries: List<Country>,
      val selectedCountryId: String?,
  )

  override fun setup() {
    scope.launch {
      // Each new list replaces countries, which also triggers the filtering collector below.
      countryRepository.countries().collect { countries ->
        reduce { it.copy(countries = countries) }
      }
    }

    scope.launch {
      state
          // The filter runs again when the query or the loaded countries change; the
          // filteredCountries update it makes leaves both as they were.
          .map { it.query.lowercase() to it.countries }
          .distinctUntilChanged()
          .collect { collectQuery(it.first) }
    }
  }

  private suspend fun collectQuery(query: String) {
    // The countries are read from the current state, not from the collected pair.
    val currentState = state.value

    val filteredCountries =
        if (query.isEmpty()) {
          currentState.countries
        } else {
          // Filtering runs on the default dispatcher, off the scope's own context.
          withContext(dispatcherProvider.default) {
            currentState.countries.filter { it.name.lowercase().contains(query) }
          }
        }

    reduce { it.copy(filteredCountries = filteredCountries) }
  }
}
