/*
 * Holds the injected dependencies the tariff selection view model needs, so a controller can take
 * them from one object.
 */
package sk.o2.radost.purchase.tariffselection.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.purchase.tariffselection.TariffSelector
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.url.UrlsRepositoryImpl

/**
 * The dispatcher, tariff and URL parameters are concrete implementation types, not interfaces.
 */
@Inject
class TariffSelectionViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val onboardingFlowFactory: OnboardingFlowFactory,
  val tariffRepository: TariffRepositoryImpl,
  val urlsRepository: UrlsRepositoryImpl,
  val tariffSelector: TariffSelector,
)
