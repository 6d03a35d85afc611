package sk.o2.sync

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.clock.toEpochMillis
import sk.o2.config.ConfigDao
import sk.o2.config.TtlConfigKey

/**
 * Syncs data only when it has aged: [sync] runs when the last sync ([fetchRemoteTimestamp], epoch
 * millis, 0 for never) is older than the TTL configured under [syncStamp]; otherwise the stored
 * data is current and Success is emitted at once. The sync's progress comes as a Signal flow.
 */
@Inject
class NaturalSyncHelper(
    private val configDao: ConfigDao,
    private val clock: Clock,
) {
    operator fun invoke(
        syncStamp: TtlConfigKey,
        fetchRemoteTimestamp: suspend () -> Long,
        sync: suspend () -> Unit,
    ): Flow<Signal<Unit>> = flow {
        val ttl = configDao.get(syncStamp) ?: TtlConfigKey.DEFAULT_TTL_MILLIS
        if (clock.toEpochMillis() - fetchRemoteTimestamp() < ttl) {
            emit(Success(Unit))
        } else {
            signalOf { sync() }.collect { emit(it) }
        }
    }
}
