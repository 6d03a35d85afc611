package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

internal suspend fun OnboardingFlow.msisdnRetrievedInAssistedOnboarding(msisdn: Msisdn) {
    handle {
        // Same steps as msisdnRetrieved: store the number first, then show the purchase-done screen.
        setState { copy(awaitingActivation = true, msisdn = msisdn) }
        navigate { openPurchaseDone() }
    }
}
