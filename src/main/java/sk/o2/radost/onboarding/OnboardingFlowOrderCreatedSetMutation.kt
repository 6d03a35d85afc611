package sk.o2.radost.onboarding

import sk.o2.mutation.MutationId

/** Stores the created order's mutation id in the flow state. */
internal class OnboardingFlowOrderCreatedSetMutation(
    private val mutationId: MutationId,
) : (OnboardingFlow.State) -> OnboardingFlow.State {
    /**
     * copy keeps every other state field; only orderCreated is replaced with this id.
     */
    override fun invoke(state: OnboardingFlow.State) = state.copy(
        orderCreated = true,
        orderCreatedMutationId = mutationId,
    )
}
