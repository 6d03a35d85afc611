/*
 * Navigation command that ends onboarding through exitWithError, tagged with the FACE_CONSENT exit
 * point.
 */
package sk.o2.radost.onboarding

internal object FaceCaptureBackClickedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.exitWithError(OnboardingFlow.ExitVia.FACE_CONSENT)
    }
}
