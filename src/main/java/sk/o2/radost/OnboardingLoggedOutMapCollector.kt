/*
 * Emits one Unit for every pair it receives, so downstream learns only that a change occurred.
 */
package sk.o2.radost

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.radost.onboarding.OnboardingFlow.State

class OnboardingLoggedOutMapCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Pair<State?, State?>> {

    override suspend fun emit(value: Pair<State?, State?>) {
        downstream.emit(Unit)
    }

}
