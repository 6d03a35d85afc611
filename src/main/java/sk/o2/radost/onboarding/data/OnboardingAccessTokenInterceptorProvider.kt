/*
 * Supplies the stored onboarding access token to the access token interceptor, or null when none
 * is stored.
 */
package sk.o2.radost.onboarding.data

import sk.o2.auth.interceptor.AccessTokenInterceptor
import sk.o2.radost.auth.OnboardingAccessTokenDao

class OnboardingAccessTokenInterceptorProvider(
    private val accessTokenDao: OnboardingAccessTokenDao
) : AccessTokenInterceptor.Provider {
    override fun get() = accessTokenDao.accessAndRefreshTokens()?.accessToken
}
