/*
 * Passes the fixed retry command to navigate when retry is clicked after a failure.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.faceCaptureFailRetryClicked() {
    navigate(FaceCaptureFailRetryClickedNavigate)
}
