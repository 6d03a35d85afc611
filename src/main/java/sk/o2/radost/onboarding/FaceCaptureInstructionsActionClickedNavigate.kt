package sk.o2.radost.onboarding

/**
 * Stateless navigation command that moves the navigator to the terms screen.
 */
internal object FaceCaptureInstructionsActionClickedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showTerms()
    }
}
