package sk.o2.radost.onboarding

internal object EsimInstallationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(it: OnboardingNavigator) {
        // Returns to the previous screen instead of opening a new one.
        it.navigateBack()
    }
}
