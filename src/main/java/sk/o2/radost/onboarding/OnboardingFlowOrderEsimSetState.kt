package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId

/** Stores the created order's mutation id and the chosen eSIM and msisdn in the flow state. */
internal class OnboardingFlowOrderEsimSetState(
    private val mutationId: MutationId,
    private val esim: OnboardingFlow.State.SimType.Esim,
    private val msisdn: Msisdn,
) : (OnboardingFlow.State) -> OnboardingFlow.State {
    /**
     * The id, eSIM and msisdn are replaced together in one copy; the rest of the state is kept.
     */
    override fun invoke(state: OnboardingFlow.State) = state.copy(
        orderCreated = true,
        orderCreatedMutationId = mutationId,
        simType = esim,
        msisdn = msisdn,
    )
}
