/*
 * Pulls the backend configuration, runs every parse entry over it, and stores what they return
 * together with a sync timestamp. setup launches one sync on the IO scope and logs any exception
 * instead of letting it escape. sync itself throws to its caller.
 */
package sk.o2.config

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import sk.o2.clock.toEpochMillis
import sk.o2.config.db.ConfigSyncTimestampQueries
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.logger.LOG
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

/**
 * Syncs the configuration once when the app starts, and again whenever a caller needs fresh values
 * (the onboarding login). A failed start-up sync leaves the stored values, or the defaults.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, binding = binding<ConfigSyncRepository>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class ConfigSyncRepositoryImpl(
    private val apiClient: ConfigApiClient,
    private val parseEntries: Set<ConfigParseEntry>,
    private val configDao: ConfigDao,
    private val syncTimestampQueries: ConfigSyncTimestampQueries,
    private val clock: Clock,
    private val dispatcherProvider: DispatcherProvider,
) : BaseScoped(dispatcherProvider.io), ConfigSyncRepository {

    override fun setup() {
        scope.launch {
            try {
                sync()
            } catch (e: Exception) {
                LOG.recordThrowable(e)
            }
        }
    }

    override suspend fun sync() {
        val config = apiClient.config()
        // Entries that find nothing return null and are left out of the list passed to saveAll.
        val values = parseEntries.mapNotNullTo(ArrayList()) { it.parse(config) }
        withContext(dispatcherProvider.io) {
            // The values and the timestamp are written in one transaction, so the timestamp is
            // saved together with the values it dates.
            syncTimestampQueries.transaction {
                configDao.saveAll(values)
                syncTimestampQueries.save(clock.toEpochMillis())
            }
        }
    }
}
