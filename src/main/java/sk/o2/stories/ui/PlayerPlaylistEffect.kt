/*
 * Builds a video player for the stories each time the lifecycle resumes, and releases it on pause
 * or dispose. On resume, each video story becomes a media item, and the items play through a
 * shared disk cache that sits in front of an OkHttp source or the default network source. The
 * player starts from the saved item and position and is published through the player state. On
 * pause, the current item index and position go into playlistProgress, so the next resume
 * continues from there. The player state and playWhenReady are then cleared.
 */
package sk.o2.stories.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import sk.o2.base.di.Graphs
import java.io.File

internal class PlayerPlaylistEffect(
    private val autoPlay: Boolean,
    private val items: List<StoryViewItem>,
    private val playWhenReady: MutableState<Boolean>,
    private val context: Context,
    private val playlistProgress: MutableState<PlayerPlaylistProgress?>,
    private val player: MutableState<ExoPlayer?>,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {

    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        playWhenReady.value = autoPlay
        // The index comes from the full items list, so for [Image, Video(u)] the media id is "1_"
        // joined with u's value. Image, Lottie and Error items are dropped, and an empty result
        // becomes null, so no player is built.
        val mediaItems = items
            .mapIndexedNotNull { index, item ->
                (item as? StoryViewItem.Story)?.mediaType
                    ?.let { it as? StoryViewItem.MediaType.Video }
                    ?.let { video ->
                        MediaItem.Builder()
                            .setUri(video.url.value)
                            .setMediaId(buildCacheKey(index, video.url))
                            .build()
                    }
            }
            .takeIf { it.isNotEmpty() }

        mediaItems?.let {
            val progress = playlistProgress.value
            val okHttpClient =
                Graphs.getOrNull<ExoPlayerUtilsGraph>()?.okHttpClient
            // If the graph is not registered, the default data source downloads the videos instead
            // of the app's OkHttp client.
            val dataSourceFactory: DataSource.Factory = okHttpClient
                ?.let { client ->
                    OkHttpDataSource.Factory(client)
                }
                ?: DefaultDataSource.Factory(context)
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setCache(
                    // The video cache is created once and shared by all players.
                    VideoCache.cache ?: synchronized(VideoCache) {
                        // The cache is built from the application context because it outlives this
                        // player and its screen.
                        val applicationContext = context.applicationContext
                        SimpleCache(
                            File(applicationContext.cacheDir, "video_cache"),
                            LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES),
                            StandaloneDatabaseProvider(applicationContext),
                        ).also { VideoCache.cache = it }
                    }
                )
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            val exoPlayer = ExoPlayer.Builder(
                context,
                ProgressiveMediaSource.Factory(
                    cacheDataSourceFactory,
                    androidx.media3.extractor.DefaultExtractorsFactory()
                )
            ).build()
                .apply {
                    // Seeks snap to the sync frame at or before the requested position.
                    setSeekParameters(SeekParameters.PREVIOUS_SYNC)
                }

            // On the first resume, progress is null, so playback starts at item 0 at position 0.
            // Later resumes restore the saved index and position.
            if (exoPlayer.isCommandAvailable(Player.COMMAND_CHANGE_MEDIA_ITEMS) && it.isNotEmpty()) {
                exoPlayer.setMediaItems(
                    it,
                    progress?.mediaItemIndex ?: 0,
                    progress?.position ?: 0L
                )
            }
            if (exoPlayer.isCommandAvailable(Player.COMMAND_PREPARE)) {
                exoPlayer.prepare()
            }
            // Each video stops at its end instead of moving on to the next one.
            exoPlayer.setPauseAtEndOfMediaItems(true)
            // The value is in microseconds, so the player preloads about 4 seconds of the upcoming
            // items.
            exoPlayer.preloadConfiguration = ExoPlayer.PreloadConfiguration(4_000_000L)
            player.value = exoPlayer
        }
        return scope.onPauseOrDispose {
            val exoPlayer = player.value
            if (exoPlayer != null) {
                // Index and position are read before release, since the player cannot be used
                // after it is released.
                playlistProgress.value = PlayerPlaylistProgress(
                    exoPlayer.currentMediaItemIndex,
                    exoPlayer.currentPosition,
                )
                exoPlayer.release()
            }
            playWhenReady.value = false
            player.value = null
        }
    }
}

/** At most 100 MB of story videos stay cached. */
private const val VIDEO_CACHE_BYTES = 100L * 1024 * 1024
