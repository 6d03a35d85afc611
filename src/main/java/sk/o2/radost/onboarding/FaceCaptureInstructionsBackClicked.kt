/*
 * Routes a back press on the face capture instructions to navigate.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.faceCaptureInstructionsBackClicked() {
    navigate(FaceCaptureInstructionsBackClickedNavigate)
}
