/*
 * Holds the dispatcher provider, onboarding flow factory and analytics, which Metro injects
 * through the constructor; unlike the edit factory, it carries no country repository.
 */
package sk.o2.radost.purchase.address.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class ViewDeliveryAddressViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val analytics: Analytics,
)
