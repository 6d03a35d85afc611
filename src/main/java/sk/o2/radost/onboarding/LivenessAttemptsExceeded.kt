/*
 * Running out of liveness attempts opens the onboarding exit dialog for the liveness route.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.livenessAttemptsExceeded(body: BaseOnboardingFlow.HandleBody) {
    navigate { showOnboardingExitDialog(OnboardingFlow.ExitVia.LIVENESS) }
}
