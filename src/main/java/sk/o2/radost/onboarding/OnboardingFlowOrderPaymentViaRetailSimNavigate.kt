package sk.o2.radost.onboarding

/** After the order payment is updated via the retail SIM flow, continue to the await-number screen. */
internal object OnboardingFlowOrderPaymentViaRetailSimNavigate :
    (OnboardingNavigator) -> Unit {
    /**
     * Matches OnboardingFlowOrderCreatedViaRetailSimNavigate: retail SIM paths end at the payment
     * card screen.
     */
    override fun invoke(navigator: OnboardingNavigator) = navigator.openAwaitMsisdn()
}
