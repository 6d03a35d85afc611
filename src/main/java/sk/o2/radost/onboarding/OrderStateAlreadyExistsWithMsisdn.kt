package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

suspend fun OnboardingFlow.orderStateAlreadyExistsWithMsisdn(msisdn: Msisdn) {
    // Clears any earlier order error and stores the msisdn before showing welcome.
    setState { copy(orderError = null, msisdn = msisdn) }
    navigate { showWelcome() }
}
