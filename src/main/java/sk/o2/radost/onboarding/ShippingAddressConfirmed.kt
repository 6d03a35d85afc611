/*
 * Saves the confirmed address with the delivery purchase type, then navigates to the purchase
 * card.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.shippingAddressConfirmed(address: OnboardingFlow.State.ShippingAddress) {
  setState(ShippingAddressConfirmedStateUpdate(address))
  navigate(ShippingAddressConfirmedLoadingNavigation)
}
