/*
 * Reducer that copies State with purchaseType set to E_SIM; all other fields keep their values.
 */
package sk.o2.radost.onboarding

internal object EsimSelectedSetState : (OnboardingFlow.State) -> OnboardingFlow.State {
    override fun invoke(state: OnboardingFlow.State) =
        state.copy(purchaseType = OnboardingFlow.State.PurchaseType.E_SIM)
}
