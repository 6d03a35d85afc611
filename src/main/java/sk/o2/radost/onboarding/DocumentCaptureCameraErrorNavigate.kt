/*
 * Stateless step that shows the same DOCUMENT_CAPTURE exit dialog as
 * DocumentCaptureBackClickedNavigate.
 */
package sk.o2.radost.onboarding

internal object DocumentCaptureCameraErrorNavigate : (OnboardingNavigator) -> Unit {

    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.DOCUMENT_CAPTURE)
    }
}
