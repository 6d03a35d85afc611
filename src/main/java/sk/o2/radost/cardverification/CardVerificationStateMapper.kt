package sk.o2.radost.cardverification

import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.asSim

/**
 * Copies the face recognition, SIM and MSISDN data of the onboarding flow into the card verification state.
 */
public class CardVerificationStateMapper(public val flowState: OnboardingFlow.State?) :
  Function1<AssistedOnboardingCardVerificationViewModel.State, AssistedOnboardingCardVerificationViewModel.State> {

  /**
   * A null flow state sets tuid, SIM serial number and MSISDN to null and overwrites any values
   * the state held before.
   */
  override fun invoke(
    state: AssistedOnboardingCardVerificationViewModel.State
  ): AssistedOnboardingCardVerificationViewModel.State =
    state.copy(
      tuid = flowState?.faceRecoState?.tid?.value,
      simSerialNumber = flowState?.asSim()?.serialNumber,
      msisdn = flowState?.msisdn
    )
}
