/*
 * Handles deferred card registration by navigating to the order payment update, and sets no state.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.cardRegisteredDeferredlyBody(
    body: BaseOnboardingFlow.HandleBody,
) {
    navigate(CardRegisteredDeferredlyNavigation)
}
