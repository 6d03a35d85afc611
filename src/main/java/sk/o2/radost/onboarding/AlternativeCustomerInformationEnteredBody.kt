package sk.o2.radost.onboarding

internal class AlternativeCustomerInformationEnteredBody(
    private val flow: OnboardingFlow,
    private val information: OnboardingFlow.State.AlternativeCustomerInformation
): AsyncAction {
    override suspend fun BaseOnboardingFlow.HandleBody.invoke() {
        // The information is saved before navigating, so it is already in state when the address
        // screen opens.
        flow.setState(
            SetAlternativeCustomerInformation(information)
        )
        flow.navigate(NavigateToPinSetup)
    }
}
