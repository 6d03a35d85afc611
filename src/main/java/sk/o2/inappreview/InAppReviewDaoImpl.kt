/*
 * Persists two in-app review times in the key-value store as millisecond Longs: the first login
 * and the last review. Only the last review time can also be observed as a flow.
 */
package sk.o2.inappreview

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.serializer
import sk.o2.keyvaluestore.KeyValueStore

@ContributesBinding(AppScope::class)
@Inject
class InAppReviewDaoImpl(private val keyValueStore: KeyValueStore) : InAppReviewDao {
    override fun saveFirstTimeLoginDate(timeMillis: Long) {
        keyValueStore.putLong(timeMillis, "inAppReviewFirstTimeLoginDate")
    }

    override fun getFirstTimeLoginDate(): Long = keyValueStore.getLong("inAppReviewFirstTimeLoginDate")

    override fun saveLastReviewDate(timeMillis: Long) {
        keyValueStore.putLong(timeMillis, "inAppReviewLastReviewDate")
    }

    /**
     * The flow is created once per instance, so every observeLastReviewDate call returns the same
     * flow. It reads the key that saveLastReviewDate writes.
     */
    private val lastReviewDateFlow =
        keyValueStore.observeObject("inAppReviewLastReviewDate", serializer<Long>())

    override fun observeLastReviewDate(): Flow<Long?> {
        return lastReviewDateFlow
    }
}
