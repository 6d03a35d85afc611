package sk.o2.complex

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.withContext
import sk.o2.base.di.Graphs
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.db.DbMutationState
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.SubscriberId

/**
 * What a correlated push does once it found the subscriber whose request finished: with [refresh]'s
 * `force` (the push's REFRESH) the subscriber's sent requests stop locking new ones; then the
 * account data is fetched again when it is the open (selected) subscriber — another one is fetched
 * when it is selected.
 */
@Inject
class SubscriberRefreshPushHelperImpl(
    private val subscriberQueries: SubscriberQueries,
    private val subscriberDao: SubscriberDao,
    private val dispatcherProvider: DispatcherProvider,
    private val logger: PushMessageLoggerImpl,
) {
    suspend fun refresh(subscriberId: SubscriberId, parentLogId: String, force: Boolean) {
        val selected = withContext(dispatcherProvider.io) {
            if (force) {
                subscriberQueries.resetMutations(DbMutationState.NONE, subscriberId, sending = DbMutationState.SENT)
                logger.logInfo(parentLogId, "Locks of subscriber '$subscriberId' reset.")
            }
            subscriberDao.getSelected()?.id == subscriberId
        }
        val graph = Graphs.getOrNull(ComplexRepositoryGraph::class)
        if (!selected || graph == null) {
            logger.logInfo(parentLogId, "Subscriber '$subscriberId' is not open; it refreshes when selected.")
            return
        }
        graph.complexRepository.refresh()
        logger.logInfo(parentLogId, "Subscriber '$subscriberId' refreshed.")
    }
}
