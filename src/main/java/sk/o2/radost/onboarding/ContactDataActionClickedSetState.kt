/*
 * Pure state transform that returns a copy of the given state with email, clientRequestUniqueId
 * and callMeBackMsisdn taken from the constructor values, all other fields unchanged.
 */
package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

internal class ContactDataActionClickedSetState(
    private val contactEmail: String,
    private val contactPhone: String,
    private val msisdn: Msisdn
) : (OnboardingFlow.State) -> OnboardingFlow.State {

    override fun invoke(state: OnboardingFlow.State): OnboardingFlow.State =
        state.copy(
            email = contactEmail, clientRequestUniqueId = contactPhone, callMeBackMsisdn = msisdn
        )
}
