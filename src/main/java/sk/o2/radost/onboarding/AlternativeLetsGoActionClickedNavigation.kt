package sk.o2.radost.onboarding

/**
 * Navigator extension lambda exposed as a reusable object; opens the customer information screen.
 */
internal object AlternativeLetsGoActionClickedNavigation : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openCustomerInformation()
}
