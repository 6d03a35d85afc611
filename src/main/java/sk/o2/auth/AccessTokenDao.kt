package sk.o2.auth

import sk.o2.auth.token.AccessAndRefreshTokens

/**
 * The logged-in user's tokens; null while logged out.
 */
interface AccessTokenDao {
    fun accessAndRefreshTokens(): AccessAndRefreshTokens?
    fun saveTokens(tokens: AccessAndRefreshTokens)
    fun clear()
}
