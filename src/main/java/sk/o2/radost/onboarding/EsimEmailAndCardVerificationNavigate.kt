package sk.o2.radost.onboarding

internal object EsimEmailAndCardVerificationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(it: OnboardingNavigator) {
        // Sends the user back to the intro screen.
        it.showIntro()
    }
}
