/*
 * Saves the name and shipping address into state, then goes straight to tariff selection without
 * any delivery address screen.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.orderStateNoOrderYetAndTrial(
  firstName: String?,
  lastName: String?,
  shippingAddress: OnboardingFlow.State.ShippingAddress?
) {
  setState { copy(firstName = firstName, lastName = lastName, shippingAddress = shippingAddress) }
  navigate { openTariffSelection() }
}
