package sk.o2.radost.onboarding

/**
 * Stateless singleton that asks the navigator for the PIN setup screen.
 */
internal object NavigateToPinSetup : Navigation {
    override fun invoke(navigator: OnboardingNavigator) = navigator.openCustomerAddress()
}
