/*
 * Lets the token authenticator refresh or end the onboarding session, blocking the calling thread
 * while the repository's suspend calls run.
 */
package sk.o2.radost.onboarding.data

import kotlinx.coroutines.runBlocking
import sk.o2.auth.interceptor.AccessTokenAuthenticator
import sk.o2.auth.token.RefreshToken
import sk.o2.radost.auth.OnboardingAuthRepository

class OnboardingAuthenticatorRefresher(private val authRepository: OnboardingAuthRepository) :
    AccessTokenAuthenticator.TokenRefresher {
    override fun refreshAccessToken(refreshToken: RefreshToken) = runBlocking {
        authRepository.refreshAccessToken(refreshToken)
    }

    /**
     * Passes false to logout, where the gone callback passes true.
     */
    override fun clearSession() = runBlocking { authRepository.logout(false) }
}
