/*
 * Builds the onboarding-scoped network stack: an OkHttp client derived from the app client, then a
 * Ktor client and a Retrofit instance that both run on it. The OkHttp provider is the root, since
 * the other two receive its client under the onboarding qualifier. The token interceptor and the
 * authenticator both read the same onboarding token DAO. The authenticator and the GoneInterceptor
 * callback both go through the onboarding auth repository.
 */
package sk.o2.radost.onboarding.data.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import sk.o2.auth.interceptor.AccessTokenAuthenticator
import sk.o2.auth.interceptor.AccessTokenInterceptor
import sk.o2.net.GoneInterceptor
import sk.o2.radost.auth.OnboardingAccessTokenDao
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.onboarding.data.OnboardingAccessTokenInterceptorProvider
import sk.o2.radost.onboarding.data.OnboardingAuthenticatorRefresher
import sk.o2.radost.onboarding.data.OnboardingAuthenticatorTokenProvider
import sk.o2.radost.onboarding.data.OnboardingGoneInterceptorCallback

@Module
@ContributesTo(AppScope::class)
object OnboardingNetworkModule {

    @Provides
    @ForScope(OnboardingScope::class)
    fun onboardingKtor(
        @ForScope(OnboardingScope::class) onboardingOkHttpClient: OkHttpClient,
        baseKtorClientConfig: HttpClientConfig<OkHttpConfig>,
    ): HttpClient =
        HttpClient {
            // Shared base configuration, running on the onboarding OkHttp client
            @Suppress("UNCHECKED_CAST")
            (this as HttpClientConfig<OkHttpConfig>).apply {
                plusAssign(baseKtorClientConfig)
                // Set after the base merge, so this engine block runs later and its preconfigured
                // onboarding client wins over any client the base config sets.
                engine { preconfigured = onboardingOkHttpClient }
            }
        }

    @Provides
    @ForScope(OnboardingScope::class)
    fun onboardingOkHttp(
        authRepository: OnboardingAuthRepository,
        okHttpClient: OkHttpClient,
        accessTokenDao: OnboardingAccessTokenDao,
    ): OkHttpClient {
        // newBuilder shares the app client's connection pool and dispatcher and keeps its existing
        // interceptors, so the ones added below run after them.
        val builder = okHttpClient.newBuilder()
        val unit = TimeUnit.SECONDS
        // The 20-second read and connect timeouts replace whatever the app client had.
        builder.readTimeout(20L, unit)
        builder.connectTimeout(20L, unit)
        builder.addInterceptor(AccessTokenInterceptor(OnboardingAccessTokenInterceptorProvider(accessTokenDao)))
        builder.addInterceptor(GoneInterceptor(OnboardingGoneInterceptorCallback(authRepository)))
        // OkHttp calls the authenticator only on authentication challenges; it pairs a
        // repository-backed refresher with a token provider reading the same DAO as the
        // interceptor.
        builder.authenticator(
            AccessTokenAuthenticator(
                OnboardingAuthenticatorRefresher(authRepository),
                OnboardingAuthenticatorTokenProvider(accessTokenDao),
            )
        )
        return builder.build()
    }

    /**
     * Keeps the app Retrofit's base URL and converters but swaps in the onboarding client, so its
     * services get the timeouts and token handling above.
     */
    @Provides
    @ForScope(OnboardingScope::class)
    fun onboardingRetrofit(
        @ForScope(OnboardingScope::class) onboardingOkHttpClient: OkHttpClient,
        appRetrofit: Retrofit,
    ): Retrofit =
        appRetrofit.newBuilder()
            .client(onboardingOkHttpClient)
            .build()
}
