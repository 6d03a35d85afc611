/*
 * Records an edited shipping address in the state without navigating anywhere.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.shippingAddressEdited(address: OnboardingFlow.State.ShippingAddress) {
  setState(ShippingAddressEditedStateUpdate(address))
}
