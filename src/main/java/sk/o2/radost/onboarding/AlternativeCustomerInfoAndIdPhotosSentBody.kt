package sk.o2.radost.onboarding

internal class AlternativeCustomerInfoAndIdPhotosSentBody(
    private val flow: OnboardingFlow
): AsyncAction {
    override suspend fun BaseOnboardingFlow.HandleBody.invoke() {
        // Clears the sent photo paths first, then moves on to payment.
        flow.setState(
            ResetAlternativeCustomerState
        )
        flow.navigate(NavigateToPayment)
    }
}
