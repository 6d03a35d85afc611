/*
 * Extends the base subscriber DAO with writes for three per-subscriber mutation states and a
 * delete.
 */
package sk.o2.radost.user.subscriber

import sk.o2.mutation.MutationState
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberDao as BaseSubscriberDao

internal interface SubscriberDao : BaseSubscriberDao {
    fun updateTerminationState(id: SubscriberId, state: MutationState)

    fun updatePortInState(id: SubscriberId, state: MutationState)

    fun updateTariffChangeState(id: SubscriberId, state: MutationState)

    fun deleteSubscriber(subscriberId: SubscriberId)
}
