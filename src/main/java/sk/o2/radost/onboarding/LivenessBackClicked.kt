/*
 * Back from liveness opens the same exit dialog as livenessAttemptsExceeded, but is called with
 * the navigator directly.
 */
package sk.o2.radost.onboarding

internal object LivenessBackClicked : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.LIVENESS)
    }
}
