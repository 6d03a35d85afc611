/*
 * A Change that copies the state with awaitingActivation set to true and msisdn replaced, keeping
 * every other field.
 */
package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn

internal class AssistedOrderPaymentUpdatedWithMsisdnUpdate(private val msisdn: Msisdn) : Change {
    override fun invoke(state: OnboardingFlow.State) = state.copy(awaitingActivation = true, msisdn = msisdn)
}
