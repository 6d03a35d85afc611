/*
 * Stateless step that shows the onboarding exit dialog with exit via DOCUMENT_CAPTURE.
 */
package sk.o2.radost.onboarding

internal object DocumentCaptureBackClickedNavigate : (OnboardingNavigator) -> Unit {

    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.DOCUMENT_CAPTURE)
    }
}
