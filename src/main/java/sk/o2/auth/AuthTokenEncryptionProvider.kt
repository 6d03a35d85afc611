package sk.o2.auth

import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken

/**
 * Encrypts tokens before they are stored; a token that does not decrypt reads as null.
 */
interface AuthTokenEncryptionProvider {
    fun encryptAccessToken(accessToken: AccessToken): AccessToken
    fun decryptAccessToken(accessToken: AccessToken): AccessToken?
    fun encryptRefreshToken(refreshToken: RefreshToken): RefreshToken
    fun decryptRefreshToken(refreshToken: RefreshToken): RefreshToken?
}
