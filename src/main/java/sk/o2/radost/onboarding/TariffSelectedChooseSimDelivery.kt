/*
 * Saves the chosen tariff in flow state, then pushes the SIM order selection screen.
 */
package sk.o2.radost.onboarding

import sk.o2.tariff.TariffId

internal suspend fun OnboardingFlow.tariffSelectedChooseSimDelivery(tariffId: TariffId) {
    setState { copy(tariffId = tariffId) }
    navigate { openSimOrderSelection(OnboardingNavigator.RouterTransaction.PUSH) }
}
