/*
 * Tracks the backend's minimum supported version code in a StateFlow seeded from the key-value
 * store. setup fetches it once on the io scope, and every check compares it with the installed
 * version code. isUpdateAvailable and versionFlow report the same comparison: whether the
 * installed code is at least the minimum.
 */
package sk.o2.version

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.device.DeviceMetadataProvider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.logger.LOG
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

/**
 * Checks at start whether the backend still supports the installed version. The last minimum it
 * gave is kept, so a start without a connection still blocks a version known to be unsupported.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, binding = binding<VersionChecker>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class VersionCheckerImpl(
    private val apiClient: VersionCheckApiClient,
    private val keyValueStore: KeyValueStore,
    private val deviceMetadataProvider: DeviceMetadataProvider,
    dispatcherProvider: DispatcherProvider,
) : BaseScoped(dispatcherProvider.io), VersionChecker {

    /**
     * Seeded from the stored minimum, so the comparison has a value before the fetch returns.
     */
    private val minVersion = MutableStateFlow(keyValueStore.getLong(KEY_MIN_VERSION))

    override fun setup() {
        scope.launch {
            // A failed fetch is logged and swallowed, leaving the stored minimum in force.
            try {
                minVersion()
            } catch (e: Exception) {
                LOG.recordThrowable(e)
            }
        }
    }

    override fun isUpdateAvailable(): Boolean = isSupported(minVersion.value)

    override val versionFlow: Flow<Boolean> = minVersion.map(::isSupported)

    override suspend fun minVersion(): Int {
        // An exception from the API call reaches the caller before anything is stored or emitted.
        val version = apiClient.minVersion()
        keyValueStore.putLong(version.toLong(), KEY_MIN_VERSION)
        minVersion.value = version.toLong()
        return version
    }

    /**
     * Example: installed code 120 against a minimum of 125 gives false, while 125 against 125
     * gives true.
     */
    private fun isSupported(minVersion: Long): Boolean = deviceMetadataProvider.getVersionCode() >= minVersion

    private companion object {
        const val KEY_MIN_VERSION = "min_supported_version"
    }
}
