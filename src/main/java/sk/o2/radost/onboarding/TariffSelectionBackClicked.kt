/*
 * Back on tariff selection opens the exit dialog, tagged with TARIFF_SELECTION as its source.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.tariffSelectionBackClicked() {
    navigate { showOnboardingExitDialog(OnboardingFlow.ExitVia.TARIFF_SELECTION) }
}
