package sk.o2.radost.onboarding

internal object CardRegisteredByPushInRetailSimFlowNavigation : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // The retail SIM variant goes to the await-number screen, not to the order-created screen.
        navigator.openAwaitMsisdn()
    }
}
