/*
 * Stores subscribers in the generated SubscriberQueries table and exposes them as
 * BaseSubscriberQueries of LoadedSubscriber. Reads come either as one-shot execute calls or as
 * Flows that re-run the query on the IO dispatcher whenever the table is written. Rows are written
 * in two shapes: not loaded, with identity only and every detail column null, or loaded, with
 * details plus three mutation states each flattened into state, id and timestamp columns by
 * toMutationColumns. updateSubscriber merges fresh loaded data with the mutation states already
 * stored, passing each through SentMutationHelper.applyTtl. The transaction method lets callers
 * run several of these calls together.
 */
package sk.o2.radost.user.subscriber

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull

import kotlinx.coroutines.flow.Flow

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.db.toMutationColumns
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.subscriber.BaseSubscriberQueries
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission

/**
 * The dispatcher is used only to map Flow emissions, and sentMutationHelper is used only by
 * updateSubscriber.
 */
public class BaseSubscriberQueriesImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val subscriberQueries: SubscriberQueries,
    private val sentMutationHelper: SentMutationHelper,
) : BaseSubscriberQueries<LoadedSubscriber> {

    /**
     * Returns 0 when no row has the id, so callers can test existence without mapping a row.
     */
    override fun countById(id: SubscriberId): Long = subscriberQueries.countById(id)

    // Deselects every other subscriber first, so exactly one row ends up selected.
    override fun select(id: SubscriberId) {
        // Inside one transaction both statements commit together, so readers never see a state
        // with no row or two rows selected.
        subscriberQueries.transaction {
            subscriberQueries.deselectOthers(id)
            // Without the notification inside, observeSelected() and the other flows would keep
            // emitting the stale selection.
            subscriberQueries.selectSubscriber(id)
        }
    }

    override fun observeAll(): Flow<List<Subscriber>> {
        return subscriberQueries.allSubscribers(::createSubscriber).asFlow()
            .mapToList(dispatcherProvider.io)
    }

    /**
     * Emits null while no row has the id, for example before insertion or after deleteById.
     */
    override fun observeById(id: SubscriberId): Flow<Subscriber?> {
        return subscriberQueries.subscriberById(id, ::createSubscriber).asFlow()
            .mapToOneOrNull(dispatcherProvider.io)
    }

    /**
     * Runs synchronously on the calling thread, unlike observeAll.
     */
    override fun selectAll(): List<Subscriber> {
        return subscriberQueries.allSubscribers(::createSubscriber).executeAsList()
    }

    /**
     * isLoaded is stored as false, and only id, msisdn, permissions, the selected and default
     * flags, and customerId are kept. Name, tariff, e-mail, timestamps and all nine mutation
     * columns stay null until updateSubscriber loads the row.
     */
    override fun insertNotLoaded(item: NotLoadedSubscriber) {
        val subscriber = item
        subscriberQueries.insertSubscriber(
            id = subscriber.id,
            msisdn = subscriber.msisdn,
            permissions = subscriber.permissions,
            isSelected = subscriber.isSelected,
            isDefault = subscriber.isDefault,
            isLoaded = false,
            name = null,
            tariff = null,
            tariffChange_mutationState = null,
            tariffChange_mutationId = null,
            tariffChange_mutationTimestamp = null,
            activationTimestamp = null,
            terminationTimestamp = null,
            termination_mutationState = null,
            termination_mutationId = null,
            termination_mutationTimestamp = null,
            portInStatus = null,
            portIn_mutationState = null,
            portIn_mutationId = null,
            portIn_mutationTimestamp = null,
            customerId = subscriber.customerId,
            generatedTimestamp = null,
            email = null,
        )
    }

    override fun insertLoaded(item: LoadedSubscriber) {
        val subscriber = item
        // Every state, MutationState.None included, goes through toMutationColumns, so each triple
        // is always written as a unit.
        val tariffChangeMutation =
            subscriber.tariffChangeMutationState.toMutationColumns()
        val terminationMutation =
            subscriber.terminationMutationState.toMutationColumns()
        val portInStatusMutation =
            subscriber.portInMutationState.toMutationColumns()
        subscriberQueries.insertSubscriber(
            id = subscriber.id,
            msisdn = subscriber.msisdn,
            permissions = subscriber.permissions,
            isSelected = subscriber.isSelected,
            isDefault = subscriber.isDefault,
            isLoaded = true,
            name = subscriber.name,
            tariff = subscriber.tariff,
            tariffChange_mutationState = tariffChangeMutation.state,
            tariffChange_mutationId = tariffChangeMutation.id,
            tariffChange_mutationTimestamp = tariffChangeMutation.timestamp,
            activationTimestamp = subscriber.activationTimestampMillis,
            terminationTimestamp = subscriber.terminationTimestamp,
            termination_mutationState = terminationMutation.state,
            termination_mutationId = terminationMutation.id,
            termination_mutationTimestamp = terminationMutation.timestamp,
            portInStatus = subscriber.portInStatus,
            portIn_mutationState = portInStatusMutation.state,
            portIn_mutationId = portInStatusMutation.id,
            portIn_mutationTimestamp = portInStatusMutation.timestamp,
            customerId = subscriber.customerId,
            generatedTimestamp = subscriber.generatedTimestamp,
            email = subscriber.email,
        )
    }

    /**
     * With loaded null, only identity columns are refreshed, and shouldClearLoaded also resets the
     * row to not loaded. With loaded present, the row becomes loaded, and shouldClearLoaded is
     * instead handed to applyTtl as the flag for removing pending mutations.
     */
    override fun updateSubscriber(
        item: Subscriber,
        loaded: LoadedSubscriber?,
        shouldClearLoaded: Boolean,
    ) {
        if (loaded == null) {
            // Only the identity fields change; the loaded details go when the subscriber changed
            // role (became or stopped being the default one), so they are fetched again.
            subscriberQueries.updateMsisdnPermissions(item.msisdn, item.permissions, item.isDefault, item.id)
            if (shouldClearLoaded) {
                // Sets isLoaded to false and nulls all 15 detail columns, including
                // generatedTimestamp, so the row matches one made by insertNotLoaded except that
                // e-mail is left as it was.
                subscriberQueries.updateSubscriber(
                    item.msisdn, item.permissions, item.isSelected, item.isDefault, false, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, item.id,
                )
            }
            return
        }
        // Mutation states come from the stored row, not from loaded, so pending mutations survive
        // a refresh of server data. If the row is gone, item is used instead.
        val subscriber = selectById(item.id) ?: item
        val newState = loaded
        val removePendingMutations = shouldClearLoaded
        // Mutation states are carried over only from an already loaded subscriber.
        val loadedSubscriber = subscriber as? LoadedSubscriber
        // If the stored row was not loaded, for example one just inserted by insertNotLoaded, all
        // three triples are written from MutationState.None.
        val tariffChangeMutation = (loadedSubscriber?.let {
            sentMutationHelper.applyTtl(it.tariffChangeMutationState, removePendingMutations)
        } ?: MutationState.None).toMutationColumns()
        val terminationMutation = (loadedSubscriber?.let {
            sentMutationHelper.applyTtl(it.terminationMutationState, removePendingMutations)
        } ?: MutationState.None).toMutationColumns()
        val portInStatusMutation = (loadedSubscriber?.let {
            sentMutationHelper.applyTtl(it.portInMutationState, removePendingMutations)
        } ?: MutationState.None).toMutationColumns()
        // Arguments are positional and must follow the generated statement's order, with id last.
        // isLoaded is fixed to true here.
        subscriberQueries.updateSubscriber(
            newState.msisdn,
            newState.permissions,
            newState.isSelected,
            newState.isDefault,
            true,
            newState.name,
            newState.tariff,
            tariffChangeMutation.state,
            tariffChangeMutation.id,
            tariffChangeMutation.timestamp,
            newState.activationTimestampMillis,
            newState.terminationTimestamp,
            terminationMutation.state,
            terminationMutation.id,
            terminationMutation.timestamp,
            newState.portInStatus,
            portInStatusMutation.state,
            portInStatusMutation.id,
            portInStatusMutation.timestamp,
            newState.generatedTimestamp,
            newState.id,
        )
        // A subscriber stored not loaded gets its e-mail when it loads, as insertLoaded stores it.
        if (loadedSubscriber == null) subscriberQueries.updateEmail(newState.email, newState.id)
    }

    /**
     * executeAsOneOrNull throws if more than one row matches, so this relies on select keeping at
     * most one row selected.
     */
    override fun selectSelected(): Subscriber? {
        return subscriberQueries.selectedSubscriber(::createSubscriber).executeAsOneOrNull()
    }

    override fun observeSelected(): Flow<Subscriber?> {
        return subscriberQueries.selectedSubscriber(::createSubscriber).asFlow()
            .mapToOneOrNull(dispatcherProvider.io)
    }

    /**
     * updateSubscriber calls this to read the stored row before overwriting it.
     */
    override fun selectById(id: SubscriberId): Subscriber? {
        return subscriberQueries.subscriberById(id, ::createSubscriber).executeAsOneOrNull()
    }

    override fun deleteById(id: SubscriberId) {
        // Open flows drop the deleted row.
        subscriberQueries.deleteById(id)
    }

    override fun updateMsisdnPermissions(
        msisdn: Msisdn,
        permissions: Set<SubscriberPermission>,
        isDefault: Boolean,
        id: SubscriberId,
    ) {
        // Touches only msisdn, permissions and isDefault, leaving selection and loaded details
        // unchanged.
        subscriberQueries.updateMsisdnPermissions(msisdn, permissions, isDefault, id)
    }

    /**
     * transactionWithResult returns whatever body returns and rolls back if body throws. Calls
     * made inside body, such as select, open nested transactions within it.
     */
    override fun <R> transaction(body: () -> R): R =
        subscriberQueries.transactionWithResult { body() }
}
