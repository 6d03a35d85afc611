/*
 * Gives the authenticator the stored access and refresh token pair, or null when none is stored.
 */
package sk.o2.user

import sk.o2.auth.AccessTokenDao
import sk.o2.auth.interceptor.AccessTokenAuthenticator

class UserTokenAuthenticatorTokenProvider(
    private val accessTokenDao: AccessTokenDao,
) : AccessTokenAuthenticator.TokenProvider {
    override fun get() = accessTokenDao.accessAndRefreshTokens()
}
