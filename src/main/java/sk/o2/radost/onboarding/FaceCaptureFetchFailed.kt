/*
 * Wraps the fetch failure's exception in a new command instance and passes it to navigate.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.faceCaptureFetchFailed(exception: Exception) {
    navigate(FaceCaptureFetchFailedNavigate(exception))
}
