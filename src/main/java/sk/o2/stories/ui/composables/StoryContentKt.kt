/*
 * Composables that draw one story's media inside a padded, rounded frame: a cached image with a
 * crossfade, a looping Lottie animation that can be held still, or a video played through a shared
 * Player, plus a centred error message. The image, the animation and the video surface all use
 * storyContentModifier, so they share the same size, insets and corner clip. VideoStory seeks the
 * player to the playlist entry that matches the story's position and url, then plays or pauses it
 * by isFrozen. On a playback or lookup error, it calls onTrackRequested with that position.
 */
package sk.o2.stories.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState

import coil3.compose.AsyncImage
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.transitionFactory
import coil3.transition.CrossfadeTransition

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlin.time.Duration.Companion.seconds

import sk.o2.stories.R
import sk.o2.stories.ui.StoryViewItem
import sk.o2.stories.ui.buildCacheKey
import sk.o2.text.Texts

private val cornerShape = RoundedCornerShape(4.dp)

/**
 * Start, top and end insets are 8.dp, and the bottom inset is 50.dp.
 */
private val contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 50.dp)

@Composable
internal fun showError(errorText: String, onRetry: (() -> Unit)?) {
    // The polite live region lets accessibility services announce the error text when it appears,
    // without interrupting current speech.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .semantics { liveRegion = LiveRegionMode.Polite },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = errorText,
            color = StoryTextColor,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
internal fun ImageStory(item: StoryViewItem.MediaType.Image) {
    val context = LocalContext.current
    // Holds the memory cache key of the last built request across recompositions.
    var lastLoadedUrl by remember { mutableStateOf<String?>(null) }
    // Rebuilt only when item changes. placeholderMemoryCacheKey reads lastLoadedUrl before it is
    // overwritten, so the placeholder is the previous image: item a gives placeholder null and
    // stores a, then item b gives placeholder a and stores b.
    val request = remember(item) {
        ImageRequest.Builder(context)
            .data(item.path)
            .memoryCacheKey(MemoryCache.Key(item.path))
            // Shows the previously loaded image while the new one is loading
            .placeholderMemoryCacheKey(lastLoadedUrl?.let { MemoryCache.Key(it) })
            .transitionFactory(CrossfadeTransition.Factory(durationMillis = 200))
            .build()
            .also {
                lastLoadedUrl = it.memoryCacheKey
            }
    }
    AsyncImage(
        modifier = storyContentModifier(),
        model = request,
        contentScale = ContentScale.Crop,
        contentDescription = null,
    )
}

@Composable
internal fun LottieStory(item: StoryViewItem.MediaType.Lottie, previewMode: Boolean) {
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.File(item.path))
    val lottieAnimatable = rememberLottieAnimatable()
    // Holds the progress to resume from, not a playback rate.
    val speed = remember { mutableFloatStateOf(0f) }

    // Restarts when the composition finishes loading or previewMode flips; a restart cancels a
    // running animate call.
    LaunchedEffect(composition.value, previewMode) {
        if (composition.value != null) {
            if (previewMode) {
                // Saves the current frame's progress and snaps to it, holding the animation on
                // that frame.
                speed.floatValue = lottieAnimatable.progress
                lottieAnimatable.snapTo(progress = speed.floatValue)
            } else {
                // Loops forever from the saved progress, so leaving preview at 0.4 resumes at 0.4
                // instead of 0.
                lottieAnimatable.animate(
                    composition.value,
                    iterations = LottieConstants.IterateForever,
                    initialProgress = speed.floatValue,
                )
            }
        } else {
            // While no composition is loaded, the resume point is reset to the start.
            speed.floatValue = 0f
        }
    }

    LottieAnimation(
        modifier = storyContentModifier(),
        composition = lottieAnimatable.composition,
        progress = { lottieAnimatable.progress },
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun VideoStory(
    player: Player?,
    item: StoryViewItem.MediaType.Video,
    position: Int,
    isFrozen: Boolean,
    onTrackRequested: ((toGroup: Int) -> Unit)?,
) {
    // Position the player was last sought to; null until the first successful lookup.
    val currentIndex = remember { mutableStateOf<Int?>(null) }
    var shouldShowError by remember { mutableStateOf(false) }

    val refreshRateMillis = 1.seconds
    val playbackUiState = rememberPlaybackUiState(player, refreshRateMillis)

    // Lets the error effect call the newest callback without restarting when the lambda changes.
    val updatedOnTrackRequested = rememberUpdatedState(newValue = onTrackRequested)

    // Pauses playback when the player instance changes or this composable leaves composition.
    DisposableEffect(player) {
        onDispose { player?.pause() }
    }

    // Seeks only when position differs from the loaded one, so toggling isFrozen just plays or
    // pauses without restarting the video at 0.
    LaunchedEffect(player, position, isFrozen) {
        if (player == null) return@LaunchedEffect
        val loadedPosition = currentIndex.value
        if (loadedPosition == null || position != loadedPosition) {
            // Finds the playlist entry of this story; a missing entry is shown as an error
            var mediaItemIndex: Int? = null
            // Without timeline access the index stays null and the error is shown.
            if (player.isCommandAvailable(Player.COMMAND_GET_TIMELINE)) {
                val mediaId = buildCacheKey(position, item.url)
                // Takes the first entry whose mediaId matches; an empty playlist yields null.
                mediaItemIndex = (0 until player.mediaItemCount).firstOrNull {
                    player.getMediaItemAt(it).mediaId == mediaId
                }
            }
            shouldShowError = mediaItemIndex == null
            if (mediaItemIndex == null) return@LaunchedEffect
            // Recorded only after a successful lookup, so a failed lookup is retried on the next
            // run.
            currentIndex.value = position
            if (player.isCommandAvailable(Player.COMMAND_SEEK_TO_MEDIA_ITEM)) {
                player.seekTo(mediaItemIndex, 0L)
            }
        }
        if (isFrozen) {
            if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
                player.pause()
            }
        } else if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.play()
        }
    }

    val isError = playbackUiState.value == PlaybackUiState.ERROR || shouldShowError

    // Keyed on position and isError, so the callback fires once when this position enters the
    // error state, not on each recomposition.
    LaunchedEffect(position, isError) {
        if (isError) {
            updatedOnTrackRequested.value?.invoke(position)
        }
    }

    // Draws nothing while the player is null or uninitialised. Buffering is checked before errors,
    // and any other state draws nothing.
    if (player != null && playbackUiState.value != PlaybackUiState.UNINITIALIZED) {
        if (playbackUiState.value == PlaybackUiState.BUFFERING) {
            LoadingIndicator()
        } else if (isError) {
            showError(Texts.getText(R.string.stories_general_error_text), null)
        } else if (playbackUiState.value == PlaybackUiState.READY) {
            // Supplies the video size so the surface is cropped to fill the frame.
            val presentationState = rememberPresentationState(player)
            PlayerSurface(
                modifier = storyContentModifier()
                    .resizeWithContentScale(ContentScale.Crop, presentationState.videoSizeDp),
                player = player,
            )
        }
    }
}

/**
 * Clipping after padding puts the rounded corners on the inner, padded edge.
 */
internal fun storyContentModifier(): Modifier {
    return Modifier
        .fillMaxSize()
        .padding(contentPadding)
        .clip(cornerShape)
}
