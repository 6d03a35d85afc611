package sk.o2.radost.onboarding

internal object EsimEmailAndCardVerificationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(it: OnboardingNavigator) {
        // Opens the eSIM e-mail and card verification screen.
        it.openEsimEmailVerification()
    }
}
