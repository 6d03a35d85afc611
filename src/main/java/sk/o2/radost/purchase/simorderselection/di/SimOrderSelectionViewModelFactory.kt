/*
 * Holds, in one injectable object, the dependencies a SIM order selection view model is built
 * from. Metro creates it through its @Inject constructor, and callers read the public properties.
 */
package sk.o2.radost.purchase.simorderselection.di

import dev.zacsweers.metro.Inject

import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class SimOrderSelectionViewModelFactory(
    val analytics: Analytics,
    val dispatcherProvider: DispatcherProviderImpl,
    val esimPurchaseActivator: EsimPurchaseActivatorImpl,
    val onboardingFlowFactory: OnboardingFlowFactory
)
