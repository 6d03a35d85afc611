package sk.o2.radost

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import sk.o2.base.ext.zipWithPrevious
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Holds the onboarding flow repository for injection; tells MainActivity when the stored flow is gone.
 */
@Inject
class OnboardingLoggedOutUiHelper(
    val onboardingFlowRepository: OnboardingFlowRepository
) {
    /** Emits once each time the flow state changes from a state to none. */
    fun onboardingLoggedOut(): Flow<Unit> =
        OnboardingLoggedOutMap(
            OnboardingLoggedOutFilter(onboardingFlowRepository.state.distinctUntilChanged().zipWithPrevious())
        )
}
