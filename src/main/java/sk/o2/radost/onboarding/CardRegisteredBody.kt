/*
 * Handles card registration by navigating to the order submission with CardRegisteredNavigation,
 * and sets no state.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.cardRegisteredBody(
    body: BaseOnboardingFlow.HandleBody,
) {
    navigate(CardRegisteredNavigation)
}
