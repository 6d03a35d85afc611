/*
 * Keeps the logged-in user's access and refresh tokens in the key-value store, each encrypted by
 * the encryption provider, with the decrypted pair cached in memory. Reads try the cache first,
 * saves write to both the store and the cache, and clear empties both.
 */
package sk.o2.user

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import sk.o2.auth.AccessTokenDao
import sk.o2.auth.AuthTokenEncryptionProvider
import sk.o2.auth.token.AccessAndRefreshTokens
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken
import sk.o2.keyvaluestore.KeyValueStore

private const val KEY_USER_TOKENS = "user_access_and_refresh_tokens"

/**
 * The logged-in user's tokens, stored encrypted; a pair that no longer decrypts reads as none.
 */
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class UserAccessTokenDao(
    private val keyValueStore: KeyValueStore,
    private val encryptionProvider: AuthTokenEncryptionProvider,
) : AccessTokenDao {
    /**
     * Volatile, so a pair cached or cleared on one thread is seen by other threads. Reads and
     * writes are not synchronized in any other way.
     */
    @Volatile
    private var cached: AccessAndRefreshTokens? = null

    override fun accessAndRefreshTokens(): AccessAndRefreshTokens? {
        cached?.let { return it }
        val stored = keyValueStore.getObject(KEY_USER_TOKENS, AccessAndRefreshTokens.serializer()) ?: return null
        val accessToken = encryptionProvider.decryptAccessToken(stored.accessToken) ?: return null
        // If either token fails to decrypt, null is returned and nothing is cached, so the next
        // call reads the store again.
        val refreshToken = encryptionProvider.decryptRefreshToken(stored.refreshToken) ?: return null
        return AccessAndRefreshTokens(accessToken, refreshToken).also { cached = it }
    }

    override fun saveTokens(tokens: AccessAndRefreshTokens) {
        val encrypted = AccessAndRefreshTokens(
            encryptionProvider.encryptAccessToken(tokens.accessToken),
            encryptionProvider.encryptRefreshToken(tokens.refreshToken),
        )
        keyValueStore.putObject(KEY_USER_TOKENS, encrypted, AccessAndRefreshTokens.serializer())
        cached = tokens
    }

    override fun clear() {
        cached = null
        keyValueStore.remove(KEY_USER_TOKENS)
    }
}
