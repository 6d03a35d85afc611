/*
 * Injected holder for the dispatcher provider, the ID-document and country repositories, the
 * onboarding flow factory and analytics. It only exposes them as properties and builds nothing
 * itself.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.country.CountryRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.iddocument.IdDocumentRepository

@Inject
public class CustomerAddressViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val idDocumentRepository: IdDocumentRepository,
  val onboardingFlowFactory: OnboardingFlowFactory,
  val countryRepository: CountryRepository,
  val analytics: Analytics,
)
