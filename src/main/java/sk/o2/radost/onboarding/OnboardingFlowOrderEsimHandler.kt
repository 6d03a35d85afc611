/*
 * Records a created eSIM order in flow state, together with the chosen eSIM and msisdn, then opens
 * the eSIM reservation screen.
 */
package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId

/** Handles a created eSIM order. */
internal class OnboardingFlowOrderEsimHandler(
    private val flow: OnboardingFlow,
    private val mutationId: MutationId,
    private val esim: OnboardingFlow.State.SimType.Esim,
    private val msisdn: Msisdn,
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend fun invoke(body: BaseOnboardingFlow.HandleBody) {
        // Also overwrites simType and msisdn, which the other order-created handlers leave
        // unchanged.
        flow.setState(OnboardingFlowOrderEsimSetState(mutationId, esim, msisdn))
        flow.navigate(OnboardingFlowOrderEsimNavigate)
    }
}
