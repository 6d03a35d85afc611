/*
 * Gathers the analytics, dispatcher, purchase activator and onboarding flow factory that an eSIM
 * install view model needs, so one injected object can supply all four.
 */
package sk.o2.radost.onboarding.esim.purchase.install.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class EsimInstallViewModelFactory(
    val analytics: Analytics,
    val dispatcherProvider: DispatcherProviderImpl,
    val purchaseActivator: EsimPurchaseActivatorImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
)
