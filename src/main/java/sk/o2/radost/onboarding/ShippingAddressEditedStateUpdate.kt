/*
 * Captures one address, and applying it copies the state with only the shipping address replaced
 * and the purchase type left untouched.
 */
package sk.o2.radost.onboarding

internal class ShippingAddressEditedStateUpdate(private val address: OnboardingFlow.State.ShippingAddress) :
  (OnboardingFlow.State) -> OnboardingFlow.State {
  override fun invoke(state: OnboardingFlow.State) =
    state.copy(shippingAddress = address)
}
