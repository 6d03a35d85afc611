/*
 * Derives user-scoped networking from the app-wide clients. userOkHttp copies the app OkHttpClient
 * and adds two pieces: an interceptor that attaches the token read from UserAccessTokenDao, and an
 * authenticator that refreshes the token through AuthRepository. userRetrofit and userKtor both
 * take that user-qualified client, so Retrofit and Ktor requests share one token-handling chain.
 * The unqualified app clients stay without it.
 */
package sk.o2.user.di

import dagger.Module
import dagger.Provides

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import sk.o2.auth.AuthRepository
import sk.o2.auth.interceptor.AccessTokenAuthenticator
import sk.o2.auth.interceptor.AccessTokenInterceptor
import sk.o2.base.di.UserScope
import sk.o2.user.UserAccessTokenDao
import sk.o2.user.UserAccessTokenInterceptorProvider
import sk.o2.user.UserTokenAuthenticatorRefresher
import sk.o2.user.UserTokenAuthenticatorTokenProvider

@ContributesTo(AppScope::class)
@Module
object UserNetworkModule {

  @Provides
  @ForScope(UserScope::class)
  fun userRetrofit(
    appRetrofit: Retrofit,
    @ForScope(UserScope::class) userOkHttpClient: OkHttpClient,
  ): Retrofit = appRetrofit.newBuilder().client(userOkHttpClient).build()

  /**
   * newBuilder keeps the app client's settings and interceptors, and OkHttp shares its connection
   * pool and dispatcher. The user client therefore adds token handling on top rather than starting
   * from scratch.
   */
  @Provides
  @ForScope(UserScope::class)
  fun userOkHttp(
    appOkHttpClient: OkHttpClient,
    userAccessTokenDao: UserAccessTokenDao,
    authRepository: AuthRepository,
  ): OkHttpClient =
    appOkHttpClient.newBuilder()
      .addInterceptor(AccessTokenInterceptor(UserAccessTokenInterceptorProvider(userAccessTokenDao)))
      .authenticator(
        AccessTokenAuthenticator(
          UserTokenAuthenticatorRefresher(authRepository),
          UserTokenAuthenticatorTokenProvider(userAccessTokenDao),
        )
      )
      .build()

  @Provides
  @ForScope(UserScope::class)
  fun userKtor(
    @ForScope(UserScope::class) userOkHttpClient: OkHttpClient,
    baseKtorClientConfig: HttpClientConfig<OkHttpConfig>,
  ): HttpClient =
    HttpClient(OkHttp) {
      this += baseKtorClientConfig
      engine { preconfigured = userOkHttpClient }
    }
}
