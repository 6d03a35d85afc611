/*
 * Stateless navigation that opens the purchase card screen, passing false as its flag.
 */
package sk.o2.radost.onboarding

internal object ShippingAddressConfirmedLoadingNavigation : (OnboardingNavigator) -> Unit {
  override fun invoke(navigator: OnboardingNavigator) {
    navigator.openPurchaseCard(false)
  }
}
