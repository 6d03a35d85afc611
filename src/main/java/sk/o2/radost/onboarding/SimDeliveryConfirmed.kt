package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

/**
 * Keeps the confirmed number in state before the welcome screen is shown.
 */
internal suspend fun OnboardingFlow.simDeliveryConfirmed(msisdn: Msisdn) {
    setState { copy(msisdn = msisdn) }
    navigate { showWelcome() }
}
