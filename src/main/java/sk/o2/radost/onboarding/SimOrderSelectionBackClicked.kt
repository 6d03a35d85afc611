/*
 * Pressing back on SIM delivery selection opens the onboarding exit dialog.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.simOrderSelectionBackClicked() {
    navigate { showOnboardingExitDialog(OnboardingFlow.ExitVia.SIM_DELIVERY_SELECTION) }
}
