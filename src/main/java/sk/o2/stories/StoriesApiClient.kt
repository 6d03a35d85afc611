package sk.o2.stories

import io.ktor.utils.io.ByteReadChannel

interface StoriesApiClient {
    /** The initial and the update batch of the app's stories. */
    suspend fun initialAndUpdateStoryBatches(): InitialAndUpdateStoryBatches

    /** The bytes of a story's asset. */
    suspend fun getStoriesAsset(url: String): ByteReadChannel
}
