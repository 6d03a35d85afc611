package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

suspend fun OnboardingFlow.orderStateAlreadyExistsWithMsisdn(msisdn: Msisdn) {
    // Marks the SIM as awaiting activation and stores the msisdn before showing the purchase-done screen.
    setState { copy(awaitingActivation = true, msisdn = msisdn) }
    navigate { openPurchaseDone() }
}
