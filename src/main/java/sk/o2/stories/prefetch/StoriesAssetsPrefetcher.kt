/*
 * Downloads the media of stories that isLocalAsset selects into the folder from
 * StoriesAssetsFolderProvider, and pairs each story with either the saved file path or its remote
 * URL. prefetchStoriesAssets runs prefetchStory for every story concurrently inside one
 * coroutineScope. One failed download cancels the rest and makes the call throw, and the result
 * keeps the input order.
 */
package sk.o2.stories.prefetch

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyAndClose
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import sk.o2.hash.Base64Flags
import sk.o2.hash.encodeBase64
import sk.o2.hash.charset
import sk.o2.hash.sha256
import sk.o2.stories.ApiStory
import sk.o2.stories.ApiStoryAndAsset
import sk.o2.stories.StoriesApiClient
import sk.o2.stories.isLocalAsset
import sk.o2.url.Url

@Inject
@SingleIn(AppScope::class)
public class StoriesAssetsPrefetcher(
    private val storiesApiClient: StoriesApiClient,
    private val assetsFolderProvider: StoriesAssetsFolderProvider
) {
    public suspend fun prefetchStoriesAssets(stories: List<ApiStory>): List<ApiStoryAndAsset> {
        return coroutineScope {
            stories.map { story ->
                async {
                    prefetchStory(story)
                }
            }.awaitAll()
        }
    }

    private suspend fun prefetchStory(story: ApiStory): ApiStoryAndAsset {
        return when {
            story.isLocalAsset() -> {
                // File name is the URL-safe Base64 of the asset URL's hash
                val urlBytes = story.remoteAssetUrl().toByteArray(charset)
                // SHA-256 gives 32 bytes, which become 43 characters in URL-safe Base64 without
                // padding. The name therefore has no slash or equals sign, and the same URL always
                // maps to the same file, which a later prefetch overwrites.
                val filename = String(encodeBase64(sha256(urlBytes), Base64Flags.NO_WRAP_NO_PADDING_URL_SAFE), charset)

                // The folder must exist before the write channel opens the file. mkdirs returns
                // false when the folder already exists, and that result is ignored.
                val assetFolder = assetsFolderProvider.get().apply { mkdirs() }
                val asset = File(assetFolder, filename)

                // The response is streamed straight into the file, and the local path is returned
                // only after the copy has finished and the channel has closed.
                storiesApiClient
                    .getStoriesAsset(story.remoteAssetUrl())
                    .copyAndClose(asset.writeChannel())

                ApiStoryAndAsset(story, ApiStoryAndAsset.Asset.Local(asset.path))
            }

            else -> {
                // Stories that isLocalAsset does not select keep their asset URL and are not
                // downloaded.
                ApiStoryAndAsset(story, ApiStoryAndAsset.Asset.Remote(Url(story.remoteAssetUrl())))
            }
        }
    }
}
