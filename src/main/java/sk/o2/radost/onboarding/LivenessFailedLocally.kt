/*
 * Handles a local liveness failure with the same final-step navigation as livenessFailed.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.livenessFailedLocally() {
    handle {
        navigate { showFinalStep() }
    }
}
