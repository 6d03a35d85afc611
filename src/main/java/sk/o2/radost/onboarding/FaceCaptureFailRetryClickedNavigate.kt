/*
 * Stateless navigation command whose only action is showing the summary screen.
 */
package sk.o2.radost.onboarding

internal object FaceCaptureFailRetryClickedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showSummary()
    }
}
