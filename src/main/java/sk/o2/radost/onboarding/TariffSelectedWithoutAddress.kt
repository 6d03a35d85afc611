/*
 * Stores the chosen tariff in state first, then pushes the delivery address editor screen.
 */
package sk.o2.radost.onboarding

import sk.o2.tariff.TariffId

internal suspend fun OnboardingFlow.tariffSelectedWithoutAddress(tariffId: TariffId) {
    setState { copy(tariffId = tariffId) }
    navigate { openEditDeliveryAddress(true, OnboardingNavigator.RouterTransaction.PUSH) }
}
