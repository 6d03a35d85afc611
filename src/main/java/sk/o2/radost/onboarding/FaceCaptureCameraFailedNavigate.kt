/*
 * Navigation command that opens the onboarding exit dialog and passes FACE_CAPTURE as the exit
 * point.
 */
package sk.o2.radost.onboarding

internal object FaceCaptureCameraFailedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.FACE_CAPTURE)
    }
}
