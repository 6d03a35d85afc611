package sk.o2.businessmessages.ui.badge

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOne
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import sk.o2.businessmessages.db.BusinessMessageQueries
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.subscriber.SubscriberId

/**
 * The messages tab's badge for the subscriber of this graph: the number of business messages it
 * has not seen yet, hidden while there are none.
 */
@Inject
class BusinessMessagesBadgeHelper(
    private val subscriberId: SubscriberId,
    private val businessMessageQueries: BusinessMessageQueries,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun badgeState(): Flow<BusinessMessagesBadgeState> =
        businessMessageQueries.unseenCount(subscriberId)
            .asFlow()
            .mapToOne(dispatcherProvider.io)
            .map { count -> if (count > 0) BusinessMessagesBadgeState.Shown.WithCount(count) else BusinessMessagesBadgeState.Hidden }
            .distinctUntilChanged()
}
