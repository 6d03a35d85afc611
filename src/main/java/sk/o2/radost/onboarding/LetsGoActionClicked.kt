/*
 * Pressing the lets-go action sends the navigator to the retry screen.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.letsGoActionClicked(body: BaseOnboardingFlow.HandleBody) {
    navigate { showRetry() }
}
