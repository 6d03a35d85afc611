package sk.o2.radost

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import sk.o2.base.ext.zipWithPrevious
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Holds the onboarding flow repository for injection; tells MainActivity when the stored flow is gone.
 */
@Inject
class OnboardingLoggedOutUiHelper(
    val onboardingFlowRepository: OnboardingFlowRepository
) {
    /**
     * The stored flow when MainActivity takes this helper, before it routes by that flow: a flow
     * cleared before the first value is collected is still a change from a state to none.
     */
    private val stateAtStart = onboardingFlowRepository.flowStateDao.loadState()

    /** Emits once each time the flow state changes from a state to none. */
    fun onboardingLoggedOut(): Flow<Unit> =
        OnboardingLoggedOutMap(
            OnboardingLoggedOutFilter(onboardingFlowRepository.state.onStart { emit(stateAtStart) }.distinctUntilChanged().zipWithPrevious())
        )
}
