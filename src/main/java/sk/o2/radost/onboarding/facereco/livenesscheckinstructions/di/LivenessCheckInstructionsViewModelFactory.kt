/*
 * Metro constructs this holder with the dispatcher provider and onboarding flow repository needed
 * to build the liveness-check instructions view model.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowRepository

@Inject
class LivenessCheckInstructionsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
)
