/*
 * Captures one address, and applying it copies the state with that address and DELIVER_SIM,
 * overwriting any earlier address or RETAIL_SIM purchase type.
 */
package sk.o2.radost.onboarding

internal class ShippingAddressConfirmedStateUpdate(private val address: OnboardingFlow.State.ShippingAddress) :
  (OnboardingFlow.State) -> OnboardingFlow.State {
  override fun invoke(state: OnboardingFlow.State) =
    state.copy(
      shippingAddress = address,
      purchaseType = OnboardingFlow.State.PurchaseType.DELIVER_SIM
    )
}
