/*
 * Hands the stored onboarding access and refresh tokens, possibly null, to the token
 * authenticator.
 */
package sk.o2.radost.onboarding.data

import sk.o2.auth.interceptor.AccessTokenAuthenticator
import sk.o2.radost.auth.OnboardingAccessTokenDao

class OnboardingAuthenticatorTokenProvider(
    private val accessTokenDao: OnboardingAccessTokenDao
) : AccessTokenAuthenticator.TokenProvider {
    override fun get() = accessTokenDao.accessAndRefreshTokens()
}
