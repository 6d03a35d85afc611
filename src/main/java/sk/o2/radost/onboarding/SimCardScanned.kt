/*
 * Records the scanned SIM type in flow state, then opens the purchase card screen.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.simCardScanned(sim: OnboardingFlow.State.SimType.Sim) {
    setState { copy(simType = sim) }
    navigate { openPurchaseCard(false) }
}
