package sk.o2.radost.onboarding

import sk.o2.mutation.MutationId

/** Handles a created order: stores its mutation id and shows the order-created screen. */
internal class OnboardingFlowOrderCreatedHandler(
    private val flow: OnboardingFlow,
    private val mutationId: MutationId,
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend fun invoke(body: BaseOnboardingFlow.HandleBody) {
        // The id is written to state before navigation is requested; body is not read.
        flow.setState(OnboardingFlowOrderCreatedSetMutation(mutationId))
        flow.navigate(OnboardingFlowOrderCreatedNavigate)
    }
}
