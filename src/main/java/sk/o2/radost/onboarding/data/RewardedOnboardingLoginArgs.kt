/*
 * Carries the organization and salesman for a rewarded onboarding login.
 */
package sk.o2.radost.onboarding.data

data class RewardedOnboardingLoginArgs(
    val organization: String,
    val salesman: String,
)
