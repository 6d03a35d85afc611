/*
 * Keeps dialog state whose country list follows the repository: setup launches a coroutine in
 * scope that collects observeCountries and writes each emitted list into the state.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.launch
import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.onboarding.country.Country
import sk.o2.radost.onboarding.country.CountryRepository

class CountriesDialogViewModel(
        state: State,
        dispatcherProvider: DispatcherProvider,
        private val countryRepository: CountryRepository
) : BaseViewModel<CountriesDialogViewModel.State>(state, dispatcherProvider) {

    /**
     * countries may be null. selectedCountryId is null when no country was selected before.
     */
    data class State(
            val countries: List<Country>?,
            val selectedCountryId: String?
    )

    override fun setup() {
        scope.launch {
            countryRepository.observeCountries().collect {
                // copy replaces only countries, so each new emission keeps the current
                // selectedCountryId.
                setState { copy(countries = it) }
            }
        }
    }
}
