/*
 * Handles a failed liveness check by navigating to the final onboarding step.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.livenessFailed() {
    handle {
        navigate { showFinalStep() }
    }
}
