/*
 * Returns a copy of the flow state with the purchase type set to retail SIM.
 */
package sk.o2.radost.onboarding

internal object RetailSimStateUpdate : (OnboardingFlow.State) -> OnboardingFlow.State {
  override fun invoke(state: OnboardingFlow.State) =
    state.copy(purchaseType = OnboardingFlow.State.PurchaseType.RETAIL_SIM)
}
