/*
 * Reads and writes option groups through ServiceOptionsQueries, in the same way
 * ServiceDetailsDaoImpl handles details.
 */
package sk.o2.servicedetails

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.servicedetails.db.ServiceOptionsQueries

/** The option groups that services offer. */
@Inject
class ServiceOptionsDaoImpl(
    val queries: ServiceOptionsQueries,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Each row goes straight to the ServiceOptions constructor. The select re-runs on io each time
     * the serviceOptions table is notified.
     */
    fun observeAll(): Flow<List<ServiceOptions>> =
        queries.serviceOptions(::ServiceOptions).asFlow().mapToList(dispatcherProvider.io)

    /** Replaces every stored row with [options]. */
    fun saveAll(options: List<ServiceOptions>) {
        // The transaction makes the whole write commit as one unit.
        queries.transaction { ServiceTransactionBlock(this@ServiceOptionsDaoImpl, options, 1).invoke(this) }
    }
}
