package sk.o2.radost

import dev.zacsweers.metro.Inject
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Holds the onboarding flow repository for injection and has no behaviour of its own.
 */
@Inject
class OnboardingLoggedOutUiHelper(
    val onboardingFlowRepository: OnboardingFlowRepository
)
