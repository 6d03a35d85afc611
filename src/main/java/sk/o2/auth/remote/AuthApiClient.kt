package sk.o2.auth.remote

import sk.o2.auth.token.AccessAndRefreshTokens
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken

/**
 * The auth server's token calls (an OpenID Connect realm), as [AuthApiClientV2] makes them.
 */
interface AuthApiClient {
    suspend fun loginClientCredentials(deviceId: String): AccessToken

    /** Exchanges the code that the web login hands back for the user's tokens. */
    suspend fun loginCode(code: String, codeVerifier: String): AccessAndRefreshTokens

    /** The web login page's URL, and the PKCE verifier to send with the code it returns. */
    fun createAuthUrl(): UrlAndCodeVerifier

    suspend fun revokeDevice(token: AccessToken)

    suspend fun refreshProduction(token: RefreshToken): AccessAndRefreshTokens

    suspend fun logout(token: RefreshToken)

    suspend fun refreshOnboarding(token: RefreshToken): AccessAndRefreshTokens

    /** Logs the installation in with its signed install id (the onboarding session). */
    suspend fun loginJwt(installId: String, secret: String): AccessAndRefreshTokens
}

data class UrlAndCodeVerifier(
    val url: String,
    val codeVerifier: String,
)
