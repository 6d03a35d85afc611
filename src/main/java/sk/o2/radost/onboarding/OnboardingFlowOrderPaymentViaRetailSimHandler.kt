package sk.o2.radost.onboarding

/** Handles an order payment updated via the retail SIM flow. */
internal class OnboardingFlowOrderPaymentViaRetailSimHandler(
    private val flow: OnboardingFlow,
) : suspend (BaseOnboardingFlow.HandleBody) -> Unit {

    override suspend fun invoke(body: BaseOnboardingFlow.HandleBody) {
        // Only navigates; the flow state is left unchanged and body is unused.
        flow.navigate(OnboardingFlowOrderPaymentViaRetailSimNavigate)
    }
}
