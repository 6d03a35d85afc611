/*
 * Reducer that clears cardPaymentId by returning a copy of the flow state with it set to null.
 */
package sk.o2.radost.onboarding

internal object CardRegistrationDeferredState : (OnboardingFlow.State) -> OnboardingFlow.State {
    override fun invoke(state: OnboardingFlow.State) = state.copy(cardPaymentId = null)
}
