package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

/**
 * Keeps the confirmed number in state before the purchase-done screen is shown.
 */
internal suspend fun OnboardingFlow.simDeliveryConfirmed(msisdn: Msisdn) {
    setState { copy(awaitingActivation = true, msisdn = msisdn) }
    navigate { openPurchaseDone() }
}
