package sk.o2.radost.user.subscriber

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.complex.ApiComplexProcessor
import sk.o2.complex.LoadedSubscriberMapper
import sk.o2.complex.model.ApiComplex
import sk.o2.subscriber.BaseSubscriberQueries
import sk.o2.subscriber.SubscriberId

/**
 * Stores the fetched complex's subscriber details on the stored subscriber, which makes it a
 * [LoadedSubscriber]. Runs after the party's subscribers are stored, in the same transaction.
 */
@Inject
@ContributesIntoSet(AppScope::class)
class LoadedSubscriberComplexProcessor(
    private val loadedSubscriberMapper: LoadedSubscriberMapper,
    queries: BaseSubscriberQueries<*>,
) : ApiComplexProcessor {
    // The app's queries are BaseSubscriberQueriesImpl, which stores this package's LoadedSubscriber.
    @Suppress("UNCHECKED_CAST")
    private val queries = queries as BaseSubscriberQueries<LoadedSubscriber>

    override fun process(apiComplex: ApiComplex, subscriberId: SubscriberId, fullRefresh: Boolean) {
        val stored = queries.selectById(subscriberId) ?: return
        val loaded = loadedSubscriberMapper.toLoadedSubscriber(
            apiComplex,
            stored.permissions,
            stored.isDefault,
            null,
            stored.customerId,
        ) as LoadedSubscriber
        // Stored under the id the complex was fetched for, keeping the selection; pending (sent)
        // requests keep their locks until their TTL ends (a push's forced refresh resets them).
        queries.updateSubscriber(stored, loaded.copy(id = subscriberId, isSelected = stored.isSelected), false)
    }
}
