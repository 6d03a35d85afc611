/*
 * Navigation command that keeps the fetch exception, while invoke opens the exit dialog with
 * FACE_CAPTURE, like a camera failure.
 */
package sk.o2.radost.onboarding

internal class FaceCaptureFetchFailedNavigate(
    private val exception: Exception,
) : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.FACE_CAPTURE)
    }
}
