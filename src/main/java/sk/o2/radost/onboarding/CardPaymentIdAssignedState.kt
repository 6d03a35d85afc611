/*
 * Reducer for setState that returns a copy of the flow state with only cardPaymentId replaced.
 */
package sk.o2.radost.onboarding

internal class CardPaymentIdAssignedState(
    private val cardPaymentId: Long,
) : (OnboardingFlow.State) -> OnboardingFlow.State {
    override fun invoke(state: OnboardingFlow.State) = state.copy(cardPaymentId = cardPaymentId)
}
