package sk.o2.auth.remote

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.keyvaluestore.KeyValueStore

/**
 * Keeps the PKCE verifier of the login URL that was opened, until its code comes back; stored, so
 * it outlives the app being killed while the browser is in front.
 */
interface CodeVerifierDao {
    fun get(): String?
    fun save(codeVerifier: String)
    fun clear()
}

private const val KEY_CODE_VERIFIER = "auth_code_verifier"

@ContributesBinding(AppScope::class)
@Inject
class CodeVerifierDaoImpl(
    private val keyValueStore: KeyValueStore,
) : CodeVerifierDao {
    override fun get(): String? = keyValueStore.getString(KEY_CODE_VERIFIER)

    override fun save(codeVerifier: String) = keyValueStore.putString(KEY_CODE_VERIFIER, codeVerifier)

    override fun clear() = keyValueStore.remove(KEY_CODE_VERIFIER)
}
