package sk.o2.stories

import sk.o2.device.DeviceMetadataProvider
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stories.prefetch.StoriesAssetsPrefetcher

/**
 * Picks the batch to show: the initial batch when no stories were seen yet, the update batch when it
 * became valid after the version in which stories were last seen (and is valid for this version).
 */
class StoriesHelper(
    private val apiClient: StoriesApiClient,
    @JvmField val storage: StoriesDao,
    private val deviceMetadataProvider: DeviceMetadataProvider,
    private val prefetcher: StoriesAssetsPrefetcher,
    private val transactor: DaoTransactor,
) {
    /** The name of the batch that [storiesToShow] last returned. */
    private var pendingBatch: String? = null

    suspend fun storiesToShow(): List<ApiStoryAndAsset> {
        val batches = apiClient.initialAndUpdateStoryBatches()
        val seenVersion = storage.readLong()
        val versionCode = deviceMetadataProvider.getVersionCode()
        val (name, stories) = when {
            storage.readString() == null -> BATCH_INITIAL to batches.initial.stories
            batches.update.validFrom.android in (seenVersion + 1)..versionCode -> BATCH_UPDATE to batches.update.stories
            else -> null to emptyList()
        }
        pendingBatch = name
        return if (stories.isEmpty()) emptyList() else prefetcher.prefetchStoriesAssets(stories)
    }

    /** The shown batch is not offered again in this version. */
    fun markSeen() {
        val batch = pendingBatch ?: return
        transactor.transaction { StoriesHelperUpdateAction(this, deviceMetadataProvider.getVersionCode(), batch).invoke() }
        pendingBatch = null
    }

    private companion object {
        const val BATCH_INITIAL = "initial"
        const val BATCH_UPDATE = "update"
    }
}
