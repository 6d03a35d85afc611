/*
 * Stateless navigation command that sends the navigator to the address screen.
 */
package sk.o2.radost.onboarding

internal object FaceCaptureFailedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showAddress()
    }
}
