/*
 * Builds the app's networking objects for the dependency graph: one OkHttpClient with an
 * interceptor chain, then a Ktor HttpClient and a Retrofit instance that both reuse that client,
 * so both send requests through the same interceptors. Ktor and Retrofit take their base URL from
 * EnvironmentConfig through resolveBaseUrl and share the injected Json for bodies. The graph must
 * provide the OkHttpClient and the Ktor config before appKtor and appRetrofit can be built.
 */
package sk.o2.net.di

import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import sk.o2.base.EnvironmentConfig
import sk.o2.base.resolveBaseUrl
import sk.o2.device.DeviceMetadataProvider
import sk.o2.install.InstallIdProvider
import sk.o2.language.LanguageResolver
import sk.o2.net.ExceptionRethrowInterceptor
import sk.o2.net.InstallIdInterceptor
import sk.o2.net.IpAddressProvider
import sk.o2.net.IpAddressProviderImpl
import sk.o2.net.OsInterceptor
import sk.o2.net.OsLanguageInterceptor
import sk.o2.net.RequestIdInterceptor
import sk.o2.net.UserAgentInterceptor
import sk.o2.uuid.UuidGenerator

@ContributesTo(AppScope::class)
@Module
public object NetModule {

    /**
     * Returns only a config, not a client: DefaultRequest fills in the base URL for requests given
     * relative paths, and ContentNegotiation uses the injected Json; appKtor merges it into the
     * real client.
     */
    @Provides
    public fun baseKtorClientConfig(
        environmentConfig: EnvironmentConfig,
        json: Json,
    ): HttpClientConfig<OkHttpConfig> = HttpClientConfig<OkHttpConfig>().apply {
        install(DefaultRequest) {
            url(environmentConfig.resolveBaseUrl())
        }
        install(ContentNegotiation) {
            json(json)
        }
    }

    @Provides
    public fun appKtor(
        appOkHttpClient: OkHttpClient,
        baseKtorClientConfig: HttpClientConfig<OkHttpConfig>,
    ): HttpClient = HttpClient {
        // the shared base config is applied on top of the OkHttp engine that reuses the app client
        @Suppress("UNCHECKED_CAST")
        (this as HttpClientConfig<OkHttpConfig>).apply {
            // plusAssign copies the base config's plugin installs into this builder, so the built
            // client gets DefaultRequest and ContentNegotiation.
            plusAssign(baseKtorClientConfig)
            // With preconfigured set, the Ktor engine uses this OkHttpClient instead of building
            // its own, so Ktor calls pass through the same interceptors as Retrofit.
            engine { preconfigured = appOkHttpClient }
        }
    }

    @Provides
    public fun appOkHttpClient(
        installIdProvider: InstallIdProvider,
        uuidGenerator: UuidGenerator,
        deviceMetadataProvider: DeviceMetadataProvider,
        languageResolver: LanguageResolver,
        environmentConfig: EnvironmentConfig,
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // OkHttp runs application interceptors in the order they are added, so this first one
        // wraps all later ones and sees anything they throw.
        builder.addInterceptor(ExceptionRethrowInterceptor())

        builder.addInterceptor(UserAgentInterceptor(deviceMetadataProvider))
        builder.addInterceptor(RequestIdInterceptor(uuidGenerator))
        builder.addInterceptor(InstallIdInterceptor(installIdProvider))
        builder.addInterceptor(OsInterceptor(deviceMetadataProvider))

        // the OS language header is only sent for the Radost project
        if (environmentConfig.project == EnvironmentConfig.Project.RADOST) {
            // Added last, so for that project it runs after the other four interceptors; other
            // projects get only those four.
            builder.addInterceptor(OsLanguageInterceptor(languageResolver))
        }

        return builder.build()
    }

    /**
     * Retrofit requires the base URL to end in '/' or build throws, and service paths resolve
     * against it.
     */
    @Provides
    public fun appRetrofit(
        appOkHttpClient: OkHttpClient,
        json: Json,
        environmentConfig: EnvironmentConfig,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(environmentConfig.resolveBaseUrl())
        .client(appOkHttpClient)
        .addConverterFactory(
            json.asConverterFactory("application/json".toMediaType()),
        )
        .build()

    /**
     * Each call creates a new IpAddressProviderImpl with no injected dependencies.
     */
    @Provides
    public fun ipAddressProvider(): IpAddressProvider = IpAddressProviderImpl()
}
