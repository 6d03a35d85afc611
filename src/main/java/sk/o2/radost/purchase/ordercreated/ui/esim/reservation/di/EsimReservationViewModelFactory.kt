/*
 * Injected holder that exposes the dispatcher provider, onboarding flow factory and eSIM purchase
 * activator as public properties, with no behaviour of its own.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class EsimReservationViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val onboardingFlowFactory: OnboardingFlowFactory,
  val esimPurchaseActivator: EsimPurchaseActivatorImpl
)
