/*
 * Serves the stored catalogue details and option groups as maps keyed by id. Each map is built
 * from a DAO flow and mapped on the default dispatcher. It is created lazily on first access and
 * shared in GlobalScope, so every caller receives the same flow instance.
 */
package sk.o2.servicedetails

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import sk.o2.base.ext.shareLatest
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServiceRemoteId

/** Service details and option groups from the product catalogue, by id. */
interface ServiceDetailsRepository {
    fun observeServiceDetails(): Flow<Map<ServiceRemoteId, ServiceDetails>>

    fun observeServiceOptions(): Flow<Map<ServiceOptionsId, ServiceOptions>>
}

/**
 * There is one instance per app scope, so each lazy flow below is built only once for the whole
 * app.
 */
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class ServiceDetailsRepositoryImpl(
    val serviceDetailsDao: ServiceDetailsDaoImpl,
    val serviceOptionsDao: ServiceOptionsDaoImpl,
    val dispatcherProvider: DispatcherProvider,
) : ServiceDetailsRepository {
    /**
     * associateBy keeps the last row for a repeated id, so two rows with id "P1" yield one entry
     * holding the later row. The map is built on the default dispatcher, while the query itself
     * stays on io.
     */
    private val servicesDetails: Flow<Map<ServiceRemoteId, ServiceDetails>> by lazy {
        serviceDetailsDao.observeAll()
            .map { list -> list.associateBy { it.id } }
            .flowOn(dispatcherProvider.default)
            .shareLatest(GlobalScope)
    }

    /**
     * Uses the same pipeline as servicesDetails, but keyed by option group id.
     */
    private val servicesOptions: Flow<Map<ServiceOptionsId, ServiceOptions>> by lazy {
        serviceOptionsDao.observeAll()
            .map { list -> list.associateBy { it.id } }
            .flowOn(dispatcherProvider.default)
            .shareLatest(GlobalScope)
    }

    override fun observeServiceDetails() = servicesDetails

    override fun observeServiceOptions() = servicesOptions
}
