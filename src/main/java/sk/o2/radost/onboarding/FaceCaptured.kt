/*
 * Stores the captured face with its reason, then opens the capture-done screen unless
 * skipNavigation is set.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.faceCaptured(
    body: BaseOnboardingFlow.HandleBody,
    skipNavigation: Boolean,
    reason: String,
) {
    setState(CapturedFaceUpdate(reason))
    if (!skipNavigation) navigate(CaptureDoneNavigation)
}
