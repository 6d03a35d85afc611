package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

internal suspend fun OnboardingFlow.msisdnRetrieved(msisdn: Msisdn) {
    handle {
        // Stores the number before navigating, so state holds it when the purchase-done screen shows.
        setState { copy(awaitingActivation = true, msisdn = msisdn) }
        navigate { openPurchaseDone() }
    }
}
