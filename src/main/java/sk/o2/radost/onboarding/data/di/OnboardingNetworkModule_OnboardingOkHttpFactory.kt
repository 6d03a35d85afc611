/*
 * Derives the onboarding OkHttpClient from a shared base client by adding onboarding token
 * handling to it. Each get call fetches the auth repository and the token dao once. It passes
 * those same instances into both interceptors and the authenticator, so all of them read and
 * refresh one token store. newBuilder keeps the base client's connection pool and dispatcher. The
 * added timeouts, interceptors and authenticator apply only to the returned client, not to the
 * base one.
 */
package sk.o2.radost.onboarding.data.di

import dagger.internal.Factory
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import sk.o2.auth.interceptor.AccessTokenAuthenticator
import sk.o2.auth.interceptor.AccessTokenInterceptor
import sk.o2.net.GoneInterceptor
import sk.o2.radost.auth.OnboardingAccessTokenDao
import sk.o2.radost.auth.OnboardingAccessTokenDaoImpl_Factory
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.onboarding.data.OnboardingAccessTokenInterceptorProvider
import sk.o2.radost.onboarding.data.OnboardingAuthenticatorRefresher
import sk.o2.radost.onboarding.data.OnboardingAuthenticatorTokenProvider
import sk.o2.radost.onboarding.data.OnboardingGoneInterceptorCallback

public class OnboardingNetworkModule_OnboardingOkHttpFactory(
    private val authRepositoryProvider: Provider<OnboardingAuthRepository>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val accessTokenDaoProvider: OnboardingAccessTokenDaoImpl_Factory,
) : Factory<OkHttpClient> {
  public override fun `get`(): OkHttpClient {
    val repository = authRepositoryProvider.get()
    val client = okHttpClientProvider.get()
    val dao: OnboardingAccessTokenDao = accessTokenDaoProvider.get()
    // OkHttp runs application interceptors in the order they are added: the access token
    // interceptor first, then the gone interceptor. OkHttp consults the authenticator only on 401
    // responses.
    return client.newBuilder()
        .readTimeout(20L, TimeUnit.SECONDS)
        .connectTimeout(20L, TimeUnit.SECONDS)
        .addInterceptor(AccessTokenInterceptor(OnboardingAccessTokenInterceptorProvider(dao)))
        .addInterceptor(GoneInterceptor(OnboardingGoneInterceptorCallback(repository)))
        .authenticator(AccessTokenAuthenticator(OnboardingAuthenticatorRefresher(repository),
            OnboardingAuthenticatorTokenProvider(dao)))
        .build()
  }

  public companion object
}
