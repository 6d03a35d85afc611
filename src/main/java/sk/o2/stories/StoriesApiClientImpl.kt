/*
 * Fetches the stories definition from the environment's base URL, picking the definition file by
 * project, and streams story assets from their own URLs. The response is validated and unwrapped
 * to its batches. Any project other than the two named ones throws, so callers must catch it.
 */
package sk.o2.stories

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsChannel
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import sk.o2.base.EnvironmentConfig
import sk.o2.net.validatedBody

@ContributesBinding(AppScope::class)
@Inject
class StoriesApiClientImpl(
    private val ktorClient: HttpClient,
    private val environmentConfig: EnvironmentConfig,
) : StoriesApiClient {

    /** The stories' definition file depends on the project: only the two apps have stories. */
    private val storiesPath: String
        get() = when (environmentConfig.project) {
            EnvironmentConfig.Project.MOJE_O2 -> "moje-o2/intro/mojeo2_v1.json"
            EnvironmentConfig.Project.RADOST -> "radost/intro/radost_v1.json"
            else -> throw IllegalStateException("Northmart has no stories yet")
        }

    /**
     * The path is appended to baseUrl as is, so baseUrl must end with a slash; the file name goes
     * in the story query parameter.
     */
    override suspend fun initialAndUpdateStoryBatches(): InitialAndUpdateStoryBatches =
        ktorClient.get(environmentConfig.baseUrl + "api/stories") { parameter("story", storiesPath) }
            .validatedBody<InitialAndUpdateStoryBatchesResponse>(typeInfo<InitialAndUpdateStoryBatchesResponse>())
            .batches

    /**
     * The url is requested exactly as given, not against baseUrl, and the body comes back as a
     * channel for the caller to read as it arrives.
     */
    override suspend fun getStoriesAsset(url: String): ByteReadChannel = ktorClient.get(url).bodyAsChannel()
}
