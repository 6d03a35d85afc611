/*
 * Wraps a flow of (new, previous) state pairs so that each collection passes it through
 * OnboardingLoggedOutFilterCollector, letting through only changes from a state to none.
 */
package sk.o2.radost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sk.o2.radost.onboarding.OnboardingFlow.State

class OnboardingLoggedOutFilter(
    private val upstream: Flow<Pair<State?, State?>>
) : Flow<Pair<State?, State?>> {

    override suspend fun collect(collector: FlowCollector<Pair<State?, State?>>) {
        upstream.collect(
            OnboardingLoggedOutFilterCollector(
                downstream = collector
            )
        )
    }

}
