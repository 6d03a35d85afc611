/*
 * On a liveness fetch exception, shows the onboarding exit dialog marked as exiting via LIVENESS.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.livenessFetchFailed(exception: Exception) {
    handle {
        navigate { showOnboardingExitDialog(OnboardingFlow.ExitVia.LIVENESS) }
    }
}
