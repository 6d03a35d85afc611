/*
 * Saves the name and shipping address into flow state, then picks which delivery address screen to
 * open.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.orderStateNoOrderYet(
  firstName: String?,
  lastName: String?,
  shippingAddress: OnboardingFlow.State.ShippingAddress?
) {
  setState { copy(firstName = firstName, lastName = lastName, shippingAddress = shippingAddress) }
  // A known address opens the view screen; a null address opens the edit screen, passing true.
  if (shippingAddress != null) {
    navigate { openViewDeliveryAddress(OnboardingNavigator.RouterTransaction.SET) }
  } else {
    navigate { openEditDeliveryAddress(true, OnboardingNavigator.RouterTransaction.SET) }
  }
}
