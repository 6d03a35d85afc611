/*
 * Handles a liveness retry click by navigating to the success screen.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.livenessRetryClicked() {
    handle {
        navigate { showSuccess() }
    }
}
