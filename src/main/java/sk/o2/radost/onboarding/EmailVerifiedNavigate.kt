package sk.o2.radost.onboarding

internal object EmailVerifiedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(it: OnboardingNavigator) {
        // A verified email leads to the SIM confirmation screen, not further verification.
        it.openPurchaseSim()
    }
}
