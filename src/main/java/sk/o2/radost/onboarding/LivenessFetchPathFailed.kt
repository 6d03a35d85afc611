/*
 * Handles a failed liveness path fetch with the same LIVENESS exit dialog as livenessFetchFailed.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.livenessFetchPathFailed(throwable: Throwable) {
    handle {
        navigate { showOnboardingExitDialog(OnboardingFlow.ExitVia.LIVENESS) }
    }
}
