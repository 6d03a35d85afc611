package sk.o2.stories.ui

import androidx.media3.datasource.cache.SimpleCache
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import okhttp3.OkHttpClient
import sk.o2.url.Url

/**
 * Index prefix keeps the same URL at two positions distinct, e.g. index 2 and "a.mp4" give
 * "2_a.mp4".
 */
fun buildCacheKey(index: Int, url: Url) = "${index}_${url.value}"

/** The app's HTTP client, which the story player downloads videos with. */
@ContributesTo(AppScope::class)
interface ExoPlayerUtilsGraph {
    val okHttpClient: OkHttpClient
}

/** The one cache of story videos, shared by every player. */
object VideoCache {
    @Volatile
    var cache: SimpleCache? = null
}
