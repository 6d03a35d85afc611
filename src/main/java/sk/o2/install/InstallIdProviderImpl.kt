/*
 * Returns the stored install id, generating and storing a new one on the first call.
 */
package sk.o2.install

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.uuid.UuidGenerator

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class InstallIdProviderImpl(
    private val keyValueStore: KeyValueStore,
    private val uuidGenerator: UuidGenerator,
) : InstallIdProvider {

    /**
     * Synchronized so two concurrent first calls cannot each generate and store a different id.
     */
    @Synchronized
    override fun get(): String =
        keyValueStore.getString(KEY_INSTALL_ID)
            ?: uuidGenerator.generate().also { keyValueStore.putString(KEY_INSTALL_ID, it) }

    private companion object {
        const val KEY_INSTALL_ID = "install_id"
    }
}
