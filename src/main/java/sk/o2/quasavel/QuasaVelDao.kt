/*
 * Keeps the call blocker's stored data: the on/off choice as text in the key-value store and the
 * blocked calls in the blockedCall table. Reads are flows, so QuasaVelImpl's state and list follow
 * each write. The insert runs on the IO dispatcher.
 */
package sk.o2.quasavel

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.msisdn.Msisdn
import sk.o2.quasavel.db.BlockedCall
import sk.o2.quasavel.db.BlockedCallQueries

/** The blocker's stored choice (key-value store) and its blocked calls (blockedCall table). */
@Inject
class QuasaVelDao(
    private val blockedCallQueries: BlockedCallQueries,
    private val dispatcherProvider: DispatcherProvider,
    private val keyValueStore: KeyValueStore,
    private val clock: Clock,
) {
    /** The customer's choice: null while never asked, else whether the blocker is on. */
    fun observeActivated(): Flow<Boolean?> =
        keyValueStore.observeString(KEY_ACTIVATED).map { it?.toBooleanStrictOrNull() }

    /**
     * Stored as "true" or "false", which observeActivated reads back strictly; any other text
     * reads as null, meaning never asked.
     */
    fun setActivated(activated: Boolean) {
        keyValueStore.putString(KEY_ACTIVATED, activated.toString())
    }

    fun observeBlockedCalls(): Flow<List<BlockedCall>> =
        blockedCallQueries.blockedCalls().asFlow().mapToList(dispatcherProvider.io)

    suspend fun insertBlockedCall(msisdn: Msisdn) = withContext(dispatcherProvider.io) {
        // Stamped in epoch milliseconds, the value blockedCalls sorts by.
        blockedCallQueries.insert(msisdn, clock.now().toEpochMilliseconds())
    }

    private companion object {
        const val KEY_ACTIVATED = "quasavel_activated"
    }
}
