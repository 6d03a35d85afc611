package sk.o2.radost.user.subscriber

import kotlinx.coroutines.flow.Flow
import sk.o2.msisdn.Msisdn
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberRepository as BaseSubscriberRepository

/**
 * Adds lookup by MSISDN, which may return null, a refresh, and all of the customer's subscribers.
 */
interface SubscriberRepository : BaseSubscriberRepository {
    suspend fun fetchByMsisdn(msisdn: Msisdn): Subscriber?

    suspend fun refresh()

    fun subscribers(): Flow<List<Subscriber>>
}
