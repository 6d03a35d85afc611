package sk.o2.radost.user.subscriber

import sk.o2.msisdn.Msisdn
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberRepository as BaseSubscriberRepository

/**
 * Adds lookup by MSISDN, which may return null, and a refresh.
 */
interface SubscriberRepository : BaseSubscriberRepository {
    suspend fun fetchByMsisdn(msisdn: Msisdn): Subscriber?

    suspend fun refresh()
}
