/*
 * Routes a face capture failure to navigate using a singleton command object.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.faceCaptureFailed() {
    navigate(FaceCaptureFailedNavigate)
}
