/*
 * Handles card registration in assisted onboarding by navigating to the order payment update, and
 * sets no state.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.cardRegisteredInAssistedOnboardingBody(
    body: BaseOnboardingFlow.HandleBody,
) {
    navigate(CardRegisteredInAssistedOnboardingNavigation)
}
