/*
 * Carries the transaction id, token and timestamp for an assisted onboarding login.
 */
package sk.o2.radost.onboarding.data

data class AssistedOnboardingLoginArgs(
    val tuid: String,
    val token: String,
    val timestamp: String,
)
