/*
 * Storage contract for the one onboarding State: synchronous load, save and clear, plus getState
 * as an observable Flow.
 */
package sk.o2.radost.onboarding

import kotlinx.coroutines.flow.Flow

interface OnboardingFlowStateDao {
    fun loadState(): OnboardingFlow.State?
    fun saveState(state: OnboardingFlow.State)
    fun getState(): Flow<OnboardingFlow.State?>
    fun clear()
}
