/*
 * An injectable holder that gives the country selection screen its dispatcher provider and country
 * repository.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection.di

import dev.zacsweers.metro.Inject
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class CountrySelectionViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val countryRepository: CountryRepository,
)
