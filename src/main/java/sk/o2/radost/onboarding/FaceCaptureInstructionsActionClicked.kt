/*
 * Sends the instructions screen's action click through navigate with a singleton command.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.faceCaptureInstructionsActionClicked() {
    navigate(FaceCaptureInstructionsActionClickedNavigate)
}
