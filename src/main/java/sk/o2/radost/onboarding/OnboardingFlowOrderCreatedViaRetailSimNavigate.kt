package sk.o2.radost.onboarding

/** After the retail SIM order is created, continue to the await-number screen. */
internal object OnboardingFlowOrderCreatedViaRetailSimNavigate :
    (OnboardingNavigator) -> Unit {
    /**
     * Retail SIM orders go to the await-number screen instead of the order-created screen.
     */
    override fun invoke(navigator: OnboardingNavigator) = navigator.openAwaitMsisdn()
}
