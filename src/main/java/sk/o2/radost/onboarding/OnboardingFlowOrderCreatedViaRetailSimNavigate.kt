package sk.o2.radost.onboarding

/** After the retail SIM order is created, continue to the payment card screen. */
internal object OnboardingFlowOrderCreatedViaRetailSimNavigate :
    (OnboardingNavigator) -> Unit {
    /**
     * Retail SIM orders go to the payment card screen instead of review.
     */
    override fun invoke(navigator: OnboardingNavigator) = navigator.showPaymentCard()
}
