/*
 * Maps one message onto the screen state. A Success result ends processing and stores its MSISDN;
 * any other message is read as onboarding flow state.
 */
package sk.o2.radost.awaitmsisdn

import sk.o2.base.Success
import sk.o2.msisdn.Msisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.asSim

internal class AwaitMsisdnStateReducer(private val message: Any?) : (AwaitMsisdnViewModel.State) -> AwaitMsisdnViewModel.State {
    override fun invoke(oldState: AwaitMsisdnViewModel.State): AwaitMsisdnViewModel.State = when (this.message) {
        is Success<*> -> oldState.copy(isProcessing = false, msisdn = this.message.value as Msisdn?)
        else -> {
            // A null message clears the TUID, SIM serial and MSISDN, and a message of any other
            // type throws ClassCastException. isProcessing is left unchanged.
            val flowState = this.message as OnboardingFlow.State?
            oldState.copy(
                tuid = flowState?.faceRecoState?.tid?.value,
                simSerialNumber = flowState?.asSim()?.serialNumber,
                msisdn = flowState?.msisdn,
            )
        }
    }
}
