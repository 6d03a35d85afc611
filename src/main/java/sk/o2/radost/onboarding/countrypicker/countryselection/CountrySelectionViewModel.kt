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
    private val controller: CountrySelectionController,
) : BaseViewModel<CountrySelectionViewModel.State>(initialState, dispatcherProvider) {

  data class State(
      val query: String,
      val countries: List<Country>,
      val filteredCountries: List<Country>,
      val selectedCountryId: String?,
  )

  override fun setup() {
    scope.launch {
      countryRepository.observeCountries().collect { countries ->
        setState { copy(countries = countries) }
      }
    }

    scope.launch {
      state
          .map { it.query.lowercase() }
          .distinctUntilChanged()
          .collect { collectQuery(it) }
    }
  }

  private suspend fun collectQuery(query: String) {
    // The countries are read once here, and the filter below uses this snapshot.
    val currentState = state.value

    val filteredCountries =
        if (query.isEmpty()) {
          currentState.countries
        } else {
          withContext(dispatcherProvider.default) {
            // Case-insensitive substring match, so "slo" matches "Slovakia".
            currentState.countries.filter { it.name.lowercase().contains(query) }
          }
        }

    setState { copy(filteredCountries = filteredCountries) }
  }
}
