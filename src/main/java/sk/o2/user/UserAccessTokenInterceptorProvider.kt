/*
 * Hands the interceptor the current access token, or null when no tokens are stored.
 */
package sk.o2.user

import sk.o2.auth.AccessTokenDao
import sk.o2.auth.interceptor.AccessTokenInterceptor

class UserAccessTokenInterceptorProvider(
    private val accessTokenDao: AccessTokenDao,
) : AccessTokenInterceptor.Provider {
    override fun get() = accessTokenDao.accessAndRefreshTokens()?.accessToken
}
