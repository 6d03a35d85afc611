/*
 * Ignores the body and only navigates with DeliverSimSelectedWithAddressEditNavigate, leaving flow
 * state unchanged.
 */
package sk.o2.radost.onboarding

internal class DeliverSimSelectedWithAddressEdit(
    private val flow: OnboardingFlow
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend operator fun invoke(body: BaseOnboardingFlow.HandleBody) {
        flow.navigate(DeliverSimSelectedWithAddressEditNavigate)
    }
}
