package sk.o2.radost.onboarding

import sk.o2.mutation.MutationId

/** Stores the mutation id of an order created via the retail SIM flow in the flow state. */
internal class OnboardingFlowOrderCreatedViaRetailSimSetMutation(
    private val mutationId: MutationId,
) : (OnboardingFlow.State) -> OnboardingFlow.State {
    /**
     * Writes the same orderCreated field as the non-retail variant; all other state fields are
     * kept.
     */
    override fun invoke(state: OnboardingFlow.State) = state.copy(
        orderCreated = true,
        orderCreatedMutationId = mutationId,
    )
}
