/*
 * Saves the entered alternative customer address in flow state, then navigates to the identity
 * check, which opens the photos screen.
 */
package sk.o2.radost.onboarding

internal class AlternativeCustomerAddressEnteredBody(
    private val flow: OnboardingFlow,
    private val address: OnboardingFlow.State.AlternativeCustomerAddress
): AsyncAction {
    override suspend fun BaseOnboardingFlow.HandleBody.invoke() {
        flow.setState(
            SetAlternativeCustomerAddress(address)
        )
        flow.navigate(NavigateToIdentityCheck)
    }
}
