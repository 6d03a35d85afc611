package sk.o2.radost.onboarding

internal object EmailVerifiedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // A verified email leads to the SIM confirmation screen, not further verification.
        navigator.openPurchaseSim()
    }
}
