/*
 * A state reducer that returns a copy of the given state with its tariff replaced and its other
 * fields kept.
 */
package sk.o2.radost.onboarding

import sk.o2.tariff.TariffId

internal class TariffSelectedWithAddressState(val tariffId: TariffId) :
    Function1<OnboardingFlow.State, OnboardingFlow.State> {
    override fun invoke(state: OnboardingFlow.State): OnboardingFlow.State = state.copy(tariffId = tariffId)
}
