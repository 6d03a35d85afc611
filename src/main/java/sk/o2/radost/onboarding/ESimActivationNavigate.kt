package sk.o2.radost.onboarding

/**
 * After eSIM activation the flow moves on to the eSIM install step.
 */
internal object ESimActivationNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openEsimInstall()
    }
}
