/*
 * Handles the resend-verification-email click by running its single navigation object.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.resendVerificationEmailClick() {
  navigate(ResendVerificationEmailNavigation)
}
