/*
 * Derives the onboarding OkHttpClient from the shared app client. It adds an access-token
 * interceptor, a GoneInterceptor and an access-token authenticator, all wired to the onboarding
 * repository and the token dao. Each get fetches all three dependencies and builds a new client,
 * so nothing is cached here.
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
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.auth.di.OnboardingAuthModule_OnboardingAuthDaoFactory
import sk.o2.radost.onboarding.data.OnboardingAccessTokenInterceptorProvider
import sk.o2.radost.onboarding.data.OnboardingAuthenticatorRefresher
import sk.o2.radost.onboarding.data.OnboardingAuthenticatorTokenProvider
import sk.o2.radost.onboarding.data.OnboardingGoneInterceptorCallback

/**
 * Provides onboarding related [OkHttpClient].
 */
public class OnboardingDataModule_OnboardingOkHttpFactory(
  authRepository: Provider<OnboardingAuthRepository>,
  okHttpClient: Provider<OkHttpClient>,
  authDao: OnboardingAuthModule_OnboardingAuthDaoFactory,
) : Factory<OkHttpClient> {
  private val authRepository: Provider<OnboardingAuthRepository> = authRepository
  private val okHttpClient: Provider<OkHttpClient> = okHttpClient
  /**
   * Held as a covariant Provider so the concrete dao factory can be stored and read as
   * OnboardingAccessTokenDao.
   */
  private val authDao: Provider<out OnboardingAccessTokenDao> = authDao

  public override fun `get`(): OkHttpClient {
    val onboardingRepository: OnboardingAuthRepository = authRepository.`get`()
    val client: OkHttpClient = okHttpClient.`get`()
    val onboardingAuthDao: OnboardingAccessTokenDao = authDao.`get`()
    // newBuilder copies the shared client's settings into a new builder, so the additions below
    // leave the shared client unchanged.
    return client.newBuilder().apply {
      b(20L, TimeUnit.SECONDS)
      z = okhttp3.internal.b(20L, TimeUnit.SECONDS)
      // The interceptor and the authenticator below both read tokens through the same dao instance
      // fetched on this call.
      a(
        AccessTokenInterceptor(
          accessTokenInterceptorProvider =
            OnboardingAccessTokenInterceptorProvider(onboardingAuthDao),
        ),
      )
      a(GoneInterceptor(OnboardingGoneInterceptorCallback(onboardingRepository)))
      // Pairs a refresher backed by the repository with a token provider backed by the dao.
      h = AccessTokenAuthenticator(
        accessTokenRefresher = OnboardingAuthenticatorRefresher(onboardingRepository),
        accessTokenProvider = OnboardingAuthenticatorTokenProvider(onboardingAuthDao),
      )
    }.build()
  }

  public companion object
}
