package sk.o2.radost.onboarding

internal object EsimEmailAndCardVerificationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        // Opens the eSIM e-mail and card verification screen.
        navigator.openEsimEmailVerification()
    }
}
