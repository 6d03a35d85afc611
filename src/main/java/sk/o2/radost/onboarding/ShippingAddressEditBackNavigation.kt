/*
 * Stateless navigation that shows the onboarding exit dialog, tagged as leaving from address
 * editing.
 */
package sk.o2.radost.onboarding

internal object ShippingAddressEditBackNavigation : (OnboardingNavigator) -> Unit {
  override fun invoke(navigator: OnboardingNavigator) {
    navigator.showOnboardingExitDialog(OnboardingFlow.ExitVia.ADDRESS_EDIT)
  }
}
