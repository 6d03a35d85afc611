package sk.o2.radost.auth

import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs

/**
 * How an onboarding (purchase) session is started; each type has its own login in
 * [OnboardingAuthRepositoryImpl].
 */
sealed class OnboardingLoginType {
    /** A new customer starts a purchase from the intro. */
    object Default : OnboardingLoginType()

    /** The verify-on-delivery flow, started from the interrupted-activation sheet. */
    object Alternative : OnboardingLoginType()

    /** A shop assistant's link. */
    data class Assisted(val args: AssistedOnboardingLoginArgs) : OnboardingLoginType()

    /** A sales partner's link; the reward goes into the order. */
    data class Rewarded(val args: RewardedOnboardingLoginArgs) : OnboardingLoginType()
}
