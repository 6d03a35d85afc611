/*
 * Pairs an access token with its refresh token in one serializable value.
 */
package sk.o2.auth.token

import kotlinx.serialization.Serializable

@Serializable
data class AccessAndRefreshTokens(
    val accessToken: AccessToken,
    val refreshToken: RefreshToken,
)
