/*
 * Stores and observes a subscriber's services through generated SQL queries. Reads come either as
 * one-shot results or as flows that re-run the query whenever the underlying rows change, with
 * mapping done on the io dispatcher. updateServices merges a fresh list against the stored rows
 * inside one transaction, and mutation state is written as separate state, id and timestamp
 * columns.
 */
package sk.o2.services

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import kotlinx.coroutines.flow.Flow

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.toMutationColumns
import sk.o2.services.db.ServiceQueries
import sk.o2.subscriber.SubscriberId

@Inject
@ContributesBinding(AppScope::class)
class ServiceDaoImpl(
    private val serviceQueries: ServiceQueries,
    private val sentMutationHelper: SentMutationHelper,
    private val dispatcherProvider: DispatcherProvider
) : ServiceDao {

    /**
     * Each emission re-runs allServices and maps every row through createService on
     * dispatcherProvider.io.
     */
    override fun observeServices(subscriberId: SubscriberId): Flow<List<Service>> {
        return serviceQueries
            .allServices(
                subscriberId = subscriberId,
                mapper = ::createService
            )
            .asFlow()
            .mapToList(dispatcherProvider.io)
    }

    override fun getService(
        serviceId: ServiceId,
        subscriberId: SubscriberId
    ): Service? {
        // Runs synchronously on the caller's thread and yields null when no row matches both the
        // id and the subscriber.
        return serviceQueries.serviceById(
            id = serviceId,
            subscriberId = subscriberId,
            mapper = ::createService
        ).executeAsOneOrNull()
    }

    override fun observeService(
        serviceId: ServiceId,
        subscriberId: SubscriberId
    ): Flow<Service?> {
        return serviceQueries
            .serviceById(
                id = serviceId,
                subscriberId = subscriberId,
                mapper = ::createService
            )
            .asFlow()
            .mapToOneOrNull(dispatcherProvider.io)
    }

    override fun updateServices(
        newServices: ArrayList<Service>,
        forceReplace: Boolean,
        subscriberId: SubscriberId
    ) {
        // Kept as a lambda so the stored rows are read inside the transaction below, not before
        // it.
        val loadLocal = {
            serviceQueries.allServices(
                subscriberId = subscriberId,
                mapper = ::createService
            ).executeAsList()
        }
        val serviceIdOf = { service: Service -> service.id }
        val applyChanges = { inserted: List<Service>, updated: List<Service>, removedIds: Set<ServiceId> ->
            serviceQueries.insert(inserted, subscriberId)
            serviceQueries.update(updated, subscriberId)
            if (forceReplace) {
                serviceQueries.removeByIds(removedIds, subscriberId)
            }
        }
        val db: Transacter = serviceQueries
        // LinkedHashMap keeps the input order, and duplicate ids in newServices collapse to the
        // last one.
        val newById = newServices.associateByTo(LinkedHashMap()) { it.id }
        val inserted = ArrayList<Service>()
        val updated = ArrayList<Service>()
        // Splits the new services into inserts and updates against the ones stored for the subscriber.
        db.transaction {
            // Reading here means the insert and update split matches the rows the writes then
            // apply to.
            val localById = loadLocal().associateBy(serviceIdOf)
            for ((id, service) in newById) {
                if (id in localById) updated.add(service) else inserted.add(service)
            }
            // Stored {A, B} and new {B, C} give C inserted and B updated. A is removed only when
            // forceReplace is true.
            applyChanges(inserted, updated, localById.keys - newById.keys)
        }
    }

    override fun updateMutationState(
        serviceId: ServiceId,
        subscriberId: SubscriberId,
        mutationState: MutationState
    ) {
        // Splits the state into the separate column values the query stores.
        val columns = mutationState.toMutationColumns()
        serviceQueries.updateMutationState(
            mutationState = columns.state,
            mutationId = columns.id,
            mutationTimestamp = columns.timestamp,
            id = serviceId,
            subscriberId = subscriberId
        )
    }

    override fun deleteServices(subscriberId: SubscriberId) {
        // Passes NONE as oldMutationState along with the subscriber to the soft-delete query.
        serviceQueries.setSoftDeletedMutationState(
            oldMutationState = DbMutationState.NONE,
            subscriberId = subscriberId
        )
    }
}
