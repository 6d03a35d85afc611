/*
 * Refreshes the complex repository on a manual dashboard sync, but only once the configured TTL
 * has passed since the subscriber's last recorded sync. The TTL check and the refresh run on the
 * IO dispatcher.
 */
package sk.o2.dashboard.manualsync

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import kotlin.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import sk.o2.clock.toEpochMillis
import sk.o2.complex.ComplexRepository
import sk.o2.complex.ComplexSyncDao
import sk.o2.config.ConfigDao
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.subscriber.SubscriberId
import sk.o2.base.di.SubscriberScope

@ContributesBinding(scope = SubscriberScope::class)
@Inject
class DashboardManualSyncerImpl(
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberId: SubscriberId,
    private val configDao: ConfigDao,
    private val clock: Clock,
    private val complexRepository: ComplexRepository,
    private val complexSyncDao: ComplexSyncDao,
) : DashboardManualSyncer {
    override suspend fun sync() = withContext(Dispatchers.IO) {
        val dashboardManualSyncTtl = configDao.get(DashboardManualSyncConfigKey)
        val now = clock.toEpochMillis()

        val lastViewMoreSyncTime = complexSyncDao.getLastSyncMillis(subscriberId)
        // Example: with a TTL of 300000 and a last sync at 1000000, any call up to now = 1300000
        // inclusive returns without refreshing.
        if (now <= lastViewMoreSyncTime + dashboardManualSyncTtl) {
            return@withContext
        }

        // Waits for the first value emitted by getPages, and refreshes only when that value is
        // false; true skips the refresh even after the TTL.
        if (!complexRepository.getPages().first()) {
            complexRepository.refresh()
        }
    }
}
