/*
 * Encrypts and decrypts the stored access and refresh tokens through the value encryptor, but only
 * when the environment config turns encryption on; otherwise every token passes through unchanged.
 * Decryption also lets the dummy tokens through as they are, and yields null when the encryptor
 * returns null.
 */
package sk.o2.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken
import sk.o2.auth.token.dummyTokens
import sk.o2.base.EnvironmentConfig
import sk.o2.encryption.ValueEncryptor

@ContributesBinding(AppScope::class)
@Inject
class AuthTokenEncryptionProviderImpl(
    private val valueEncryptor: ValueEncryptor,
    private val environmentConfig: EnvironmentConfig,
) : AuthTokenEncryptionProvider {
    override fun encryptAccessToken(accessToken: AccessToken) =
        when (environmentConfig.isEncryptionEnabled) {
            true -> AccessToken(valueEncryptor.encrypt(accessToken.value))
            false -> accessToken
        }

    override fun decryptAccessToken(accessToken: AccessToken): AccessToken? {
        // With encryption on, a token equal to dummyTokens.accessToken is not handed to the
        // encryptor and comes back unchanged; any other token is decrypted.
        return when (environmentConfig.isEncryptionEnabled && accessToken != dummyTokens.accessToken) {
            // A null from the encryptor makes the whole result null rather than a token with an
            // empty value.
            true -> valueEncryptor.decrypt(accessToken.value)?.let { AccessToken(it) }
            false -> accessToken
        }
    }

    override fun encryptRefreshToken(refreshToken: RefreshToken) =
        when (environmentConfig.isEncryptionEnabled) {
            true -> RefreshToken(valueEncryptor.encrypt(refreshToken.value))
            false -> refreshToken
        }

    /**
     * Follows the same rule as the access token, with dummyTokens.refreshToken as the exception
     * and a nullable result.
     */
    override fun decryptRefreshToken(refreshToken: RefreshToken) =
        when (environmentConfig.isEncryptionEnabled && refreshToken != dummyTokens.refreshToken) {
            true -> valueEncryptor.decrypt(refreshToken.value)?.let { RefreshToken(it) }
            false -> refreshToken
        }
}
