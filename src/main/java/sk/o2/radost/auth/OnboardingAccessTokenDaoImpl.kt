/*
 * Stores the onboarding session's access and refresh tokens as one serialized object under a
 * single key in the KeyValueStore; save, read and clear all use that one entry.
 */
package sk.o2.radost.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.auth.token.AccessAndRefreshTokens
import sk.o2.keyvaluestore.KeyValueStore

private const val KEY_ONBOARDING_TOKENS = "onboarding_access_and_refresh_tokens"

@ContributesBinding(AppScope::class)
@Inject
class OnboardingAccessTokenDaoImpl(
    private val keyValueStore: KeyValueStore,
) : OnboardingAccessTokenDao {
    /**
     * Uses the same serializer that saveTokens writes with, so the two must keep matching.
     */
    override fun accessAndRefreshTokens(): AccessAndRefreshTokens? =
        keyValueStore.getObject(KEY_ONBOARDING_TOKENS, AccessAndRefreshTokens.serializer())

    override fun saveTokens(tokens: AccessAndRefreshTokens) {
        keyValueStore.putObject(KEY_ONBOARDING_TOKENS, tokens, AccessAndRefreshTokens.serializer())
    }

    override fun clear() {
        keyValueStore.remove(KEY_ONBOARDING_TOKENS)
    }
}
