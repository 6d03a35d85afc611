/*
 * Saves the name and shipping address into state, then opens SIM order selection with a SET
 * transaction, whether or not an address is present.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.orderStateNoOrderYetSimOrderSelection(
  firstName: String?,
  lastName: String?,
  shippingAddress: OnboardingFlow.State.ShippingAddress?
) {
  setState { copy(firstName = firstName, lastName = lastName, shippingAddress = shippingAddress) }
  navigate { openSimOrderSelection(OnboardingNavigator.RouterTransaction.SET) }
}
