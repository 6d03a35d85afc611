/*
 * Routes a camera failure during face capture through navigate with a fixed singleton command.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.faceCaptureCameraFailed() {
    navigate(FaceCaptureCameraFailedNavigate)
}
