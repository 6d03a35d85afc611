package sk.o2.radost

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import sk.o2.base.ext.zipWithPrevious
import sk.o2.radost.onboarding.OnboardingFlowStateDao

/**
 * Tells MainActivity when the saved onboarding flow is gone, so it can go back to the intro.
 * It lives in the app graph, so it reads the stored state from the DAO (AppScope), which is what
 * the onboarding-scoped OnboardingFlowRepository.state reads too.
 */
@Inject
class OnboardingLoggedOutUiHelper(
    val onboardingFlowStateDao: OnboardingFlowStateDao
) {
    /**
     * Emits once each time the flow state changes from a state to none.
     */
    fun onboardingLoggedOut(): Flow<Unit> =
        OnboardingLoggedOutMap(
            OnboardingLoggedOutFilter(onboardingFlowStateDao.getState().distinctUntilChanged().zipWithPrevious())
        )
}
