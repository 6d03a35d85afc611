/*
 * Shows the onboarding exit dialog with ExitVia.FACE_CAPTURE as the exit source.
 */
package sk.o2.radost.onboarding

internal object FaceCaptureAttemptsExceededNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.FACE_CAPTURE)
    }
}
