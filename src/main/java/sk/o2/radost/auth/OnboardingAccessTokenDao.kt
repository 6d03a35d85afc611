package sk.o2.radost.auth

import sk.o2.auth.token.AccessAndRefreshTokens

/**
 * The onboarding session's tokens; null while no session runs.
 */
interface OnboardingAccessTokenDao {
    fun accessAndRefreshTokens(): AccessAndRefreshTokens?
    fun saveTokens(tokens: AccessAndRefreshTokens)
    fun clear()
}
