package sk.o2.auth.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.auth.token.AccessAndRefreshTokens
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken

@Serializable
data class ApiAccessToken(
    @SerialName("access_token") val accessToken: String,
)

@Serializable
data class ApiAccessAndRefreshTokens(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
)

fun ApiAccessAndRefreshTokens.toAuthTokens() =
    AccessAndRefreshTokens(AccessToken(accessToken), RefreshToken(refreshToken))

/** {"jwt": {"userToken": "..."}}: the signed install id's token. */
@Serializable
data class InstallTokenResponse(
    @SerialName("jwt") val payload: Jwt,
) {
    @Serializable
    data class Jwt(
        @SerialName("userToken") val value: String,
    )
}

/**
 * The login's "state": the auth server hands it back with the code, so the app can tell its own
 * login from another.
 */
@Serializable
sealed class AuthUrlState {
    @Serializable
    @SerialName("login")
    data class Login(
        val stateId: String,
        val iid: String,
    ) : AuthUrlState()
}
