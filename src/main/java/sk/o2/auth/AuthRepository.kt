package sk.o2.auth

import sk.o2.auth.token.RefreshToken

interface AuthRepository {
    suspend fun getStoredToken(): AuthRepositoryImpl.StoredTokenResponse
    suspend fun refreshAccessToken(refreshToken: String): AuthRepositoryImpl.RefreshTokenResponse
    /**
     * sendLogoutRequest is false when logout comes from a push message.
     */
    suspend fun logoutUser(reason: String, sendLogoutRequest: Boolean)
    suspend fun validateRefreshToken(token: RefreshToken): AuthRepositoryImpl.ValidateTokenResponse
}
