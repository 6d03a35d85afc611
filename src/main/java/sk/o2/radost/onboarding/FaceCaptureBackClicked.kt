/*
 * Forwards a back press on face capture to the flow's navigate call.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.faceCaptureBackClicked() {
    navigate(FaceCaptureBackClickedNavigate)
}
