/*
 * Implements an OpenID Connect client against realm-scoped endpoints under a realm fixed once at
 * construction. It builds a PKCE authorization URL and obtains tokens from client credentials,
 * authorization codes, refresh tokens or an install-signed JWT; it also revokes devices and logs
 * out. Each token request sends the realm, client id and client secret, and each response passes
 * through apiHelper before its body is used. The verifier returned by createAuthUrl must be kept
 * by the caller and passed to loginCode together with the code the redirect delivers.
 */
package sk.o2.auth.remote

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.awaitResponse
import sk.o2.auth.token.AccessAndRefreshTokens
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken
import sk.o2.base.EnvironmentConfig
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.install.InstallIdProvider
import sk.o2.net.ApiHelper
import sk.o2.net.unwrapResponse
import sk.o2.uuid.UuidGenerator

internal class AuthApiClientV2(
    private val baseUrl: String,
    private val clientId: String,
    private val clientSecret: String,
    private val redirectUri: String,
    private val authApi: AuthApiV2,
    private val authMiscApi: AuthMiscApi,
    private val json: Json,
    private val apiHelper: ApiHelper,
    private val codeVerifierGenerator: CodeVerifierGenerator,
    private val dispatcherProvider: DispatcherProvider,
    private val uuidGenerator: UuidGenerator,
    private val cookieGenerator: AuthCookieGenerator,
    private val installIdProvider: InstallIdProvider,
    private val environmentConfig: EnvironmentConfig,
) : AuthApiClient {
    // Realm name chosen by the project's position in EnvironmentConfig.Project
    private val realm = when (environmentConfig.project().ordinal) {
        // The mapping follows enum order, so moving constants in EnvironmentConfig.Project changes
        // which realm is used; a project with ordinal 3 or higher makes construction throw.
        0 -> "mojeo2"
        1 -> "radost"
        2 -> "tescomobile"
        else -> throw NoWhenBranchMatchedException()
    }

    override suspend fun loginClientCredentials(deviceId: String): AccessToken {
        val response = authApi.clientCredentialsToken(
            realm = realm,
            clientId = clientId,
            clientSecret = clientSecret,
            grantType = "client_credentials",
        ).awaitResponse()

        // A token that is empty or only whitespace is rejected and reported through error(), which
        // throws IllegalStateException with "Empty access token".
        return response
            .unwrapResponse(apiHelper)
            .accessToken
            .takeIf { it.isNotBlank() }
            ?.let(::AccessToken)
            ?: error("Empty access token")
    }

    override suspend fun loginCode(code: String, codeVerifier: String): AccessAndRefreshTokens {
        val response = authApi.authorizationCodeToken(
            realm = realm,
            clientId = clientId,
            clientSecret = clientSecret,
            grantType = "authorization_code",
            code = code,
            redirectUri = redirectUri,
            codeVerifier = codeVerifier,
        ).awaitResponse().unwrapResponse(apiHelper)
        return response.toAuthTokens()
    }

    override fun createAuthUrl(): UrlAndCodeVerifier {
        val codeVerifier = codeVerifierGenerator.generate()
        val cookies = cookieGenerator.generate()
        // A fresh state id per URL lets the redirect be matched to this request; it is sent along
        // with the install id inside the JSON-encoded state parameter.
        val state = uuidGenerator.generate()
        val installId = installIdProvider.get()
        val stateJson = json.encodeToString<AuthUrlState>(
            AuthUrlState.Login(
                stateId = state,
                iid = installId,
            ),
        )

        val url = baseUrl
            .toHttpUrl()
            .newBuilder()
            .apply {
                // addPathSegments splits on slashes and appends each segment to baseUrl's existing
                // path, so the realm name becomes one path segment.
                addPathSegments("realms/$realm/protocol/openid-connect/auth")
                addQueryParameter("response_type", "code")
                addQueryParameter("client_id", clientId)
                addQueryParameter("redirect_uri", redirectUri)
                addQueryParameter("scope", "openid")
                // Only the challenge leaves the device here; the verifier goes back to the caller
                // at the return and must later reach loginCode, or the server cannot match the
                // code to this challenge.
                addQueryParameter("code_challenge", codeVerifier.codeChallenge)
                addQueryParameter("code_challenge_method", "S256")
                addQueryParameter("state", stateJson)

                // A null cookie list adds nothing; otherwise each name and value becomes a query
                // parameter of the URL, not a Cookie header.
                cookies?.forEach {
                    addQueryParameter(it.name, it.value)
                }
            }.build().toString()

        return UrlAndCodeVerifier(url, codeVerifier.codeVerifier)
    }

    override suspend fun revokeDevice(token: AccessToken) {
        // The access token goes in the Authorization header as a Bearer value instead of being
        // sent as a form field.
        authMiscApi.revokeDevice("Bearer ${token.value}")
            .awaitResponse()
            .unwrapResponse(apiHelper)
    }

    /**
     * This request is built exactly as in refreshOnboarding, with the same grant type, client
     * credentials and realm.
     */
    override suspend fun refreshProduction(token: RefreshToken): AccessAndRefreshTokens {
        return authApi.refreshToken(
            grantType = "refresh_token",
            clientId = clientId,
            clientSecret = clientSecret,
            refreshToken = token.value,
            realm = realm,
        )
            .awaitResponse()
            .unwrapResponse(apiHelper)
            .toAuthTokens()
    }

    override suspend fun logout(token: RefreshToken) {
        val response = authApi.logout(
            realm = realm,
            clientId = clientId,
            clientSecret = clientSecret,
            refreshToken = token.value,
        ).awaitResponse()
        // The response is only checked through handleResponse; no body is read or returned.
        apiHelper.handleResponse(response)
    }

    override suspend fun refreshOnboarding(token: RefreshToken): AccessAndRefreshTokens {
        return authApi.refreshToken(
            grantType = "refresh_token",
            clientId = clientId,
            clientSecret = clientSecret,
            refreshToken = token.value,
            realm = realm,
        )
            .awaitResponse()
            .unwrapResponse(apiHelper)
            .toAuthTokens()
    }

    override suspend fun loginJwt(installId: String, secret: String): AccessAndRefreshTokens {
        // The install id and secret are turned into a signature, and the install-token endpoint
        // returns a JWT that is used as the subject token below.
        val signature = createInstallSignature(installId, secret)
        val installToken =
            authMiscApi.installToken(
                installId = installId,
                signature = signature,
            )
                .awaitResponse()
                .unwrapResponse(apiHelper)
                .payload.value

        // Uses the OAuth token-exchange grant: the install JWT is traded for access and refresh
        // tokens under a fixed subject issuer and the audience "apim".
        return authApi.exchangeToken(
            grantType = "urn:ietf:params:oauth:grant-type:token-exchange",
            clientId = clientId,
            clientSecret = clientSecret,
            subjectTokenType = "urn:ietf:params:oauth:token-type:jwt",
            subjectToken = installToken,
            scope = "openid",
            realm = realm,
            subjectIssuer = "iid-tech-user-provider",
            audience = "apim",
        )
            .awaitResponse()
            .unwrapResponse(apiHelper)
            .toAuthTokens()
    }
}
