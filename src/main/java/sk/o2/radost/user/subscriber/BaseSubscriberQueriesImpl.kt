package sk.o2.radost.user.subscriber

import androidx.compose.foundation.text.input.internal.selection.f_2
import androidx.compose.foundation.text.selection.p_2

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull

import kotlinx.coroutines.flow.Flow

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.db.toMutationColumns
import sk.o2.radost.user.ratedevents.QueryKeyEmitter
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.radost.user.subscriber.db.SubscriberMutationResetWriter
import sk.o2.radost.user.subscriber.db.SubscriberUpdateBinder
import sk.o2.subscriber.BaseSubscriberQueries
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberId

public class BaseSubscriberQueriesImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val subscriberQueries: SubscriberQueries,
    private val sentMutationHelper: SentMutationHelper,
) : BaseSubscriberQueries<LoadedSubscriber> {

    // Marks the given subscriber as selected and returns the number of affected rows.
    override fun countById(id: SubscriberId): Long {
        // If no row has this id, nothing changes and the count is 0.
        val result = subscriberQueries.driver.r0(
            195117588,
            "UPDATE subscriber SET selected=1 WHERE id=?",
            SubscriberMutationResetWriter(subscriberQueries, id, 5, false),
        )
        // Without this notification, observeSelected() and the other flows would keep emitting the
        // stale selection.
        subscriberQueries.notifyQueries(195117588, QueryKeyEmitter(19))
        return result.value
    }

    /**
     * Re-emits the whole list after every notified write, mapping rows on the io dispatcher rather
     * than the collector's.
     */
    override fun observeAll(): Flow<List<Subscriber>> {
        return subscriberQueries.allSubscribers(::mapper).asFlow()
            .mapToList(dispatcherProvider.io)
    }

    /**
     * Emits null while no row has this id, including after deleteById.
     */
    override fun observeById(id: SubscriberId): Flow<Subscriber?> {
        return subscriberQueries.subscriberById(id, ::mapper).asFlow()
            .mapToOneOrNull(dispatcherProvider.io)
    }

    /**
     * Runs on the caller's thread, unlike the observe methods.
     */
    override fun selectAll(): List<Subscriber> {
        return subscriberQueries.allSubscribers(::mapper).executeAsList()
    }

    /**
     * Everything beyond identity, permissions, flags and customerId stays null, and loaded=false
     * marks the row as not yet loaded.
     */
    override fun insertNotLoaded(subscriber: NotLoadedSubscriber) {
        subscriberQueries.insertSubscriber(
            id = subscriber.subscriberId,
            msisdn = subscriber.msisdn,
            permissions = subscriber.permissions,
            selected = subscriber.isSelected,
            dfault = subscriber.isDefault,
            loaded = false,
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

    override fun insertLoaded(subscriber: LoadedSubscriber) {
        val tariffChangeMutation =
            subscriber.tariffChangeMutationState.toMutationColumns()
        val terminationMutation =
            subscriber.terminationMutationState.toMutationColumns()
        val portInStatusMutation =
            subscriber.portInMutationState.toMutationColumns()
        // Each mutation state is stored as three columns (state, id, timestamp), and loaded=true
        // marks the row as fully populated.
        subscriberQueries.insertSubscriber(
            id = subscriber.subscriberId,
            msisdn = subscriber.msisdn,
            permissions = subscriber.permissions,
            selected = subscriber.isSelected,
            dfault = subscriber.isDefault,
            loaded = true,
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

    override fun updateSubscriber(
        subscriber: Subscriber,
        newState: LoadedSubscriber,
        removePendingMutations: Boolean,
    ) {
        // Mutation states are carried over only from an already loaded subscriber.
        val loadedSubscriber = subscriber as? LoadedSubscriber
        // When the stored subscriber is not loaded, each mutation's three columns (state, id,
        // timestamp) are written from MutationState.None instead of from newState.
        val tariffChangeMutation = (loadedSubscriber?.let {
            sentMutationHelper.mutationStateFor(
                currentState = it.tariffChangeMutationState,
                removePendingMutations = removePendingMutations,
            )
        } ?: MutationState.None).toMutationColumns()
        val terminationMutation = (loadedSubscriber?.let {
            sentMutationHelper.mutationStateFor(
                currentState = it.terminationMutationState,
                removePendingMutations = removePendingMutations,
            )
        } ?: MutationState.None).toMutationColumns()
        val portInStatusMutation = (loadedSubscriber?.let {
            sentMutationHelper.mutationStateFor(
                currentState = it.portInMutationState,
                removePendingMutations = removePendingMutations,
            )
        } ?: MutationState.None).toMutationColumns()
        // The SET list leaves customerId and email out, so an update keeps their stored values
        // even when newState carries different ones.
        subscriberQueries.driver.r0(
            232734722,
            "UPDATE subscriber SET msisdn=?, permissions=?, selected=?, dfault=?, loaded=?, name=?, tariff=?,\ntariffChange_mutationState=?, tariffChange_mutationId=?, tariffChange_mutationTimestamp=?, activationTimestamp=?,\nterminationTimestamp=?, termination_mutationState=?, termination_mutationId=?, termination_mutationTimestamp=?, portInStatus=?,\nportIn_mutationState=?, portIn_mutationId=?, portIn_mutationTimestamp=?, generatedTimestamp=? WHERE id=?",
            SubscriberUpdateBinder(
                subscriberQueries,
                newState.msisdn,
                newState.permissions,
                newState.isSelected,
                newState.isDefault,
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
                newState.subscriberId,
            ),
        )
        // Notifies after the write, under the same statement identifier, so flows from asFlow()
        // re-run their queries and emit the changed rows.
        subscriberQueries.notifyQueries(232734722, QueryKeyEmitter(17))
    }

    override fun selectSelected(): Subscriber? {
        return subscriberQueries.selectedSubscriber(::mapper).c()
    }

    override fun observeSelected(): Flow<Subscriber?> {
        return subscriberQueries.selectedSubscriber(::mapper).asFlow()
            .mapToOneOrNull(dispatcherProvider.io)
    }

    override fun selectById(id: SubscriberId): Subscriber? {
        return subscriberQueries.subscriberById(id, ::mapper).c()
    }

    override fun deleteById(id: SubscriberId) {
        subscriberQueries.driver.r0(
            -4433308,
            "DELETE FROM subscriber WHERE id=?",
            SubscriberMutationResetWriter(subscriberQueries, id, 6, false),
        )
        // Notifies so that open flows drop the deleted row.
        subscriberQueries.notifyQueries(-4433308, QueryKeyEmitter(20))
    }

    // Deselects every subscriber except the given one and returns the number of affected rows.
    override fun rowIdOf(notId: SubscriberId): Long {
        // If no row has notId, every subscriber ends up deselected.
        val result = subscriberQueries.driver.r0(
            612750381,
            "UPDATE subscriber SET selected=0 WHERE id!=?",
            SubscriberMutationResetWriter(subscriberQueries, notId, 4, false),
        )
        subscriberQueries.notifyQueries(612750381, QueryKeyEmitter(15))
        return result.value
    }

    override fun updateMsisdnPermissions(
        msisdn: Msisdn,
        permissions: Set<String>,
        isDefault: Boolean,
        id: SubscriberId,
    ) {
        // Only msisdn, permissions and dfault change; selection, tariff data and mutation columns
        // keep their stored values.
        subscriberQueries.driver.r0(
            1474916862,
            "UPDATE subscriber SET msisdn=?, permissions=?, dfault=? WHERE id=?",
            f_2(subscriberQueries, msisdn, permissions, isDefault, id, 3),
        )
        subscriberQueries.notifyQueries(1474916862, QueryKeyEmitter(18))
    }

    override fun transaction(block: () -> Any?): Any? {
        return subscriberQueries.o(p_2(7, block))
    }
}
