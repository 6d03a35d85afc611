package sk.o2.radost.onboarding

import sk.o2.tariff.TariffId

/**
 * A known address is shown for confirmation rather than typed again.
 */
internal suspend fun OnboardingFlow.tariffSelectedWithAddress(tariffId: TariffId) {
    setState { copy(tariffId = tariffId) }
    navigate(TariffSelectedWithAddressNavigation())
}
