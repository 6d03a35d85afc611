package sk.o2.radost.onboarding

/**
 * Stateless singleton that asks the navigator for the customer address screen, the step after the
 * alternative flow's customer information; the navigator has no PIN setup screen.
 */
internal object NavigateToPinSetup : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openCustomerAddress()
}
