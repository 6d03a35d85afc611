/*
 * Holds the dispatcher provider, onboarding flow factory, country repository and analytics as
 * public properties, which Metro fills through the @Inject constructor.
 */
package sk.o2.radost.purchase.address.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class EditDeliveryAddressViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val countryRepository: CountryRepository,
    val analytics: Analytics,
)
