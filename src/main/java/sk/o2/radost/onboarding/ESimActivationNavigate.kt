package sk.o2.radost.onboarding

/**
 * After eSIM activation the flow moves on to the selfie step.
 */
internal object ESimActivationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(it: OnboardingNavigator) {
        it.showSelfie()
    }
}
