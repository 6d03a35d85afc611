/*
 * Opens the purchase card screen passing true, where assisted onboarding passes false.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.registerCardDeferredly() {
  navigate { openPurchaseCard(true) }
}
