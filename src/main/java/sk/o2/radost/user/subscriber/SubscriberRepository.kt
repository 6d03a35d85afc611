package sk.o2.radost.user.subscriber

import kotlinx.coroutines.flow.Flow
import sk.o2.subscriber.Subscriber
import sk.o2.subscriber.SubscriberRepository as BaseSubscriberRepository

/**
 * Adds all of the customer's subscribers and the subscriber with the app's details. (The port-in
 * request is portIn(msisdn), the termination request terminateTariff().)
 */
interface SubscriberRepository : BaseSubscriberRepository {
    fun subscribers(): Flow<List<Subscriber>>

    /** The subscriber with the app's details (tariff, name, termination, port-in); null before they load. */
    override val subscriber: Flow<LoadedSubscriber?>
}
