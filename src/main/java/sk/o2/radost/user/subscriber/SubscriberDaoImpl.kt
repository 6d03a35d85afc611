/*
 * Implements the extended DAO by forwarding every base member to the delegate and running the
 * added writes through SubscriberQueries. Each state update splits a MutationState into state,
 * mutation id and timestamp columns, then writes them for the given subscriber.
 */
package sk.o2.radost.user.subscriber

import sk.o2.mutation.MutationState
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.toMutationColumns
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberDao as BaseSubscriberDao

internal class SubscriberDaoImpl(
    private val delegate: BaseSubscriberDao,
    private val subscriberQueries: SubscriberQueries,
) : SubscriberDao, BaseSubscriberDao by delegate {

    override fun deleteSubscriber(subscriberId: SubscriberId) {
        // No row is removed here: this subscriber's mutation columns are reset to NONE through
        // resetMutations.
        subscriberQueries.resetMutations(DbMutationState.NONE, subscriberId)
    }

    override fun updateTerminationState(id: SubscriberId, state: MutationState) {
        val (dbState, mutationId, timestamp) = state.toMutationColumns()
        subscriberQueries.updateTerminationState(dbState, mutationId, timestamp, id)
    }

    override fun updatePortInState(id: SubscriberId, state: MutationState) {
        val (dbState, mutationId, timestamp) = state.toMutationColumns()
        subscriberQueries.updatePortInState(dbState, mutationId, timestamp, id)
    }

    override fun updateTariffChangeState(id: SubscriberId, state: MutationState) {
        val (dbState, mutationId, timestamp) = state.toMutationColumns()
        subscriberQueries.updateTariffChangeState(dbState, mutationId, timestamp, id)
    }
}
