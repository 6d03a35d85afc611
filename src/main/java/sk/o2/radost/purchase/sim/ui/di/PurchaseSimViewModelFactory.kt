/*
 * Holds the dispatcher provider, onboarding flow factory and onboarding repository as one
 * injectable object; it builds nothing itself, so callers read its public properties directly.
 */
package sk.o2.radost.purchase.sim.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

@Inject
class PurchaseSimViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val onboardingRepository: OnboardingRepository
)
