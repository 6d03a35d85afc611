package sk.o2.radost

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.radost.onboarding.OnboardingFlow.State

class OnboardingLoggedOutFilterCollector(
    private val downstream: FlowCollector<Pair<State?, State?>>
) : FlowCollector<Pair<State?, State?>> {

    /**
     * The pair is (new state, previous state). A pair with both states null is dropped, and so is
     * any pair whose new state is set.
     */
    override suspend fun emit(value: Pair<State?, State?>) {
        val (newState, previousState) = value

        // Passes on only the change from a state to no state
        if (newState == null && previousState != null) {
            downstream.emit(value)
        }
    }

}
