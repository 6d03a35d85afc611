/*
 * Handles a biometry failure only by navigating with BiometryFailedNavigation, and sets no state.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.biometryFailedBody(
    body: BaseOnboardingFlow.HandleBody,
) {
    navigate(BiometryFailedNavigation)
}
