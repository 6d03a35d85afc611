/*
 * Stateless navigation that shows the onboarding exit dialog, tagged as leaving from address
 * confirmation.
 */
package sk.o2.radost.onboarding

internal object ShippingAddressConfirmationBackNavigation : (OnboardingNavigator) -> Unit {
  override fun invoke(navigator: OnboardingNavigator) {
    navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.ADDRESS_CONFIRM)
  }
}
