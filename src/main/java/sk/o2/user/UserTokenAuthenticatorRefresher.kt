/*
 * Bridges the blocking token-refresh callback of AccessTokenAuthenticator to the suspending
 * AuthRepository, blocking the calling thread until each repository call finishes.
 */
package sk.o2.user

import kotlinx.coroutines.runBlocking
import sk.o2.auth.AuthRepository
import sk.o2.auth.interceptor.AccessTokenAuthenticator
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken

class UserTokenAuthenticatorRefresher(
    private val authRepository: AuthRepository
) : AccessTokenAuthenticator.TokenRefresher {

    /**
     * Returns the token the repository validates; any exception it throws propagates out of
     * runBlocking to the authenticator.
     */
    override fun refreshAccessToken(refreshToken: RefreshToken): AccessToken = runBlocking {
        authRepository.validateRefreshToken(refreshToken)
    }

    override fun clearSession() {
        runBlocking {
            authRepository.logoutUser("token refresh failed", false)
        }
    }

}
