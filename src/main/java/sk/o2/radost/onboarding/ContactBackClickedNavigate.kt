/*
 * Stateless step that shows the onboarding exit dialog with exit via CONTACT.
 */
package sk.o2.radost.onboarding

internal object ContactBackClickedNavigate : (OnboardingNavigator) -> Unit {

    override fun invoke(navigator: OnboardingNavigator) {
        navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.CONTACT)
    }
}
