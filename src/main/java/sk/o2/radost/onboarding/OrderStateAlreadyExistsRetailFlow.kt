/*
 * Records an already existing retail-SIM order in state, then opens the screen that awaits the
 * msisdn.
 */
package sk.o2.radost.onboarding

suspend fun OnboardingFlow.orderStateAlreadyExistsRetailFlow(sim: String) {
    // State is set before navigating.
    setState {
        copy(
            orderCreated = true,
            simType = OnboardingFlow.State.SimType.Sim(sim, null),
            purchaseType = OnboardingFlow.State.PurchaseType.RETAIL_SIM
        )
    }

    navigate { openAwaitMsisdn() }
}
