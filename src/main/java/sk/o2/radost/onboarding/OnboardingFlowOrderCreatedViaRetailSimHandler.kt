/*
 * Records a retail SIM order's mutation id in flow state, then opens the await-number screen
 * instead of the order-created screen.
 */
package sk.o2.radost.onboarding

import sk.o2.mutation.MutationId

/** Handles an order created via the retail SIM flow. */
internal class OnboardingFlowOrderCreatedViaRetailSimHandler(
    private val flow: OnboardingFlow,
    private val mutationId: MutationId,
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend fun invoke(body: BaseOnboardingFlow.HandleBody) {
        // Sets orderCreated to true and stores the mutation id, the same state change as the
        // non-retail order-created path.
        flow.setState(OnboardingFlowOrderCreatedViaRetailSimSetMutation(mutationId))
        flow.navigate(OnboardingFlowOrderCreatedViaRetailSimNavigate)
    }
}
