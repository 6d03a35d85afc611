package sk.o2.services

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.services.db.ServicesAssetUpdateTimestampQueries
import sk.o2.subscriber.SubscriberId

/** When the subscriber's services were last changed on the server, as the service API wants it back. */
interface ServicesAssetUpdateTimestampDao {
    fun getTimestamp(subscriberId: SubscriberId): String?
}

@ContributesBinding(AppScope::class)
@Inject
class ServicesAssetUpdateTimestampDaoImpl(
    private val queries: ServicesAssetUpdateTimestampQueries,
) : ServicesAssetUpdateTimestampDao {
    override fun getTimestamp(subscriberId: SubscriberId): String? =
        queries.updateTimestamp(subscriberId).executeAsOneOrNull()?.updateTimestamp
}
