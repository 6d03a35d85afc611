/*
 * Contributed into the subscriber scope's set of scoped components; on setup it launches a
 * coroutine in the scope that BaseScoped builds from the io dispatcher, and that coroutine deletes
 * the stored row for this subscriberId through the DAO.
 */
package sk.o2.radost.user.subscriber

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.launch
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.scoped.BaseScoped
import sk.o2.subscriber.SubscriberId

@Inject
@SingleIn(SubscriberScope::class)
@ContributesIntoSet(SubscriberScope::class)
class SubscriberSendingMutationStateResetter(
    dispatcherProvider: DispatcherProvider,
    private val subscriberId: SubscriberId,
    private val subscriberDao: SubscriberDao
) : BaseScoped(dispatcherProvider.io()) {
    override fun setup() {
        scope.launch {
            subscriberDao.deleteSubscriber(subscriberId)
        }
    }
}
