package sk.o2.auth

import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken

interface AuthRepository {
    /**
     * The web login page's URL; the code verifier that goes with it is kept for
     * [refreshAccessToken].
     */
    suspend fun getStoredToken(): String

    /**
     * Exchanges the code that the web login handed back for the user's tokens, then loads the
     * account and creates its graphs.
     */
    suspend fun refreshAccessToken(refreshToken: String)
    /**
     * sendLogoutRequest is false when logout comes from a push message.
     */
    suspend fun logoutUser(reason: String, sendLogoutRequest: Boolean)

    /**
     * A new access token for [token] (the stored pair is replaced).
     */
    suspend fun validateRefreshToken(token: RefreshToken): AccessToken
}
