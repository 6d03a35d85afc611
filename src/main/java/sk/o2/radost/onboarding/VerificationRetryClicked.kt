/*
 * Retrying verification only navigates back to the summary screen and changes no state here.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.verificationRetryClicked() {
    navigate { showSummary() }
}
