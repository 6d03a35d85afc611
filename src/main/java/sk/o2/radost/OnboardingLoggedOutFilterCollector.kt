package sk.o2.radost

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.radost.onboarding.OnboardingFlow.State

class OnboardingLoggedOutFilterCollector(
    private val downstream: FlowCollector<Pair<State?, State?>>
) : FlowCollector<Pair<State?, State?>> {

    /**
     * A pair with both states null is dropped. So is any pair whose previous state is set,
     * including a change back to null.
     */
    override suspend fun emit(value: Pair<State?, State?>) {
        val (previousState, newState) = value

        // Passes on only the change from no state to a state
        if (previousState == null && newState != null) {
            downstream.emit(value)
        }
    }

}
