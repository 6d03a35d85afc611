/*
 * Stateless navigation command that shows the success screen and changes no flow state.
 */
package sk.o2.radost.onboarding

internal object FaceCapturedNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showSuccess()
    }
}
