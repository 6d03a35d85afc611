package sk.o2.radost.onboarding

/**
 * Navigation command that opens the exit dialog tagged FACE_CONSENT rather than calling
 * exitWithError directly.
 */
internal object FaceCaptureInstructionsBackClickedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.FACE_CONSENT)
    }
}
