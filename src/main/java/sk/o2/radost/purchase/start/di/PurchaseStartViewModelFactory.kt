/*
 * Carries the dispatcher provider, onboarding flow factory and analytics that are used to build
 * the purchase-start view model.
 */
package sk.o2.radost.purchase.start.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

class PurchaseStartViewModelFactory
@Inject constructor(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val analytics: Analytics,
)
