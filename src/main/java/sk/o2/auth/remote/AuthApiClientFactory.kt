/*
 * Builds an AuthApiClientV2 for one client id and secret on a given auth server. It reuses the
 * app's Retrofit setup and passes on the shared helpers it was injected with. Every client gets
 * the same redirect URI, LOGIN_REDIRECT_URI.
 */
package sk.o2.auth.remote

import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.Json
import retrofit2.Retrofit
import sk.o2.base.EnvironmentConfig
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.install.InstallIdProvider
import sk.o2.net.ApiHelper
import sk.o2.uuid.UuidGenerator

/**
 * Where the web login sends the browser back with the code; MainActivity's deep-link router
 * takes it from there.
 */
const val LOGIN_REDIRECT_URI = "radost://login"

/**
 * Creates an [AuthApiClient] for one client's credentials, on the auth server at [create]'s
 * baseUrl.
 */
@Inject
class AuthApiClientFactory(
    private val appRetrofit: Retrofit,
    private val json: Json,
    private val apiHelper: ApiHelper,
    private val codeVerifierGenerator: CodeVerifierGenerator,
    private val dispatcherProvider: DispatcherProvider,
    private val uuidGenerator: UuidGenerator,
    private val cookieGenerator: AuthCookieGenerator,
    private val installIdProvider: InstallIdProvider,
    private val environmentConfig: EnvironmentConfig,
) {
    /**
     * Each call builds a new Retrofit and a new client; nothing is cached between calls.
     */
    fun create(clientId: String, clientSecret: String, baseUrl: String): AuthApiClient {
        // newBuilder keeps the app Retrofit's HTTP client and converters and only swaps the base
        // URL. Retrofit rejects a base URL whose path does not end with a slash.
        val retrofit = appRetrofit.newBuilder().baseUrl(baseUrl).build()
        // Both APIs are created from the same Retrofit, so they share one base URL.
        return AuthApiClientV2(
            baseUrl = baseUrl,
            clientId = clientId,
            clientSecret = clientSecret,
            redirectUri = LOGIN_REDIRECT_URI,
            authApi = retrofit.create(AuthApiV2::class.java),
            authMiscApi = retrofit.create(AuthMiscApi::class.java),
            json = json,
            apiHelper = apiHelper,
            codeVerifierGenerator = codeVerifierGenerator,
            dispatcherProvider = dispatcherProvider,
            uuidGenerator = uuidGenerator,
            cookieGenerator = cookieGenerator,
            installIdProvider = installIdProvider,
            environmentConfig = environmentConfig,
        )
    }
}
