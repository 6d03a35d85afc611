/*
 * Asks the navigator for the onboarding exit dialog, passing
 * OnboardingFlow.ExitVia.ALTERNATIVE_START as its argument.
 */
package sk.o2.radost.onboarding

internal object AlternativeLetsGoBackClickedNavigation : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.ALTERNATIVE_START)
}
