package sk.o2.radost.onboarding

import sk.o2.tariff.TariffId

/**
 * Handled exactly like the without-address selection: the address does not change these steps.
 */
internal suspend fun OnboardingFlow.tariffSelectedWithAddress(tariffId: TariffId) {
    setState { copy(tariffId = tariffId) }
    navigate { openEditDeliveryAddress(true, OnboardingNavigator.RouterTransaction.PUSH) }
}
