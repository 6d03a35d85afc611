package sk.o2.radost.onboarding

internal object EmailVerifiedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(it: OnboardingNavigator) {
        // A verified email leads to the permissions screen, not further verification.
        it.showPermissions()
    }
}
