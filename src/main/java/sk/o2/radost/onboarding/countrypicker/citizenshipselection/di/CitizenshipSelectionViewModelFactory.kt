/*
 * Bundles the injected dispatcher provider and country repository into one object that a graph
 * accessor can expose to a controller.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection.di

import dev.zacsweers.metro.Inject
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class CitizenshipSelectionViewModelFactory constructor(
    val dispatcherProvider: DispatcherProviderImpl,
    val countryRepository: CountryRepository,
)
