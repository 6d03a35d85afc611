/*
 * Draws the stories screen from the view model's state: a loading indicator while fetching with no
 * items, an error with retry once fetching ends empty, and otherwise a pager. The pager keeps the
 * current index and the current story's progress, runs an auto-advance loop for each story and
 * moves on taps. Advancing past the last story calls the close callback. On each resume, a
 * lifecycle effect hands the shared player state, the play flag and the saved playlist position to
 * PlayerPlaylistEffect.
 */
package sk.o2.stories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import sk.o2.stories.R
import sk.o2.stories.ui.composables.ImageStory
import sk.o2.stories.ui.composables.LoadingIndicator
import sk.o2.stories.ui.composables.LottieStory
import sk.o2.stories.ui.composables.StoriesProgressbar
import sk.o2.stories.ui.composables.StoryButtons
import sk.o2.stories.ui.composables.VideoStory
import sk.o2.stories.ui.composables.black
import sk.o2.stories.ui.composables.showError
import sk.o2.stories.ui.composables.white
import sk.o2.text.Texts

/**
 * Full-screen stories: one at a time with a segmented progress bar; a tap on the left third goes
 * back, elsewhere forward; after the last story the screen closes. Videos play in one player
 * whose playlist holds every video story.
 */
@Composable
fun StoriesScreen(
    viewState: StoriesViewModelState,
    showCloseButton: Boolean,
    onRetryClick: (() -> Unit)?,
    onCloseClick: () -> Unit,
    onButtonClicked: (StoryViewItem.Button) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(black)) {
        val items = viewState.storyViewItems
        when {
            // Items take priority over the fetching flag: once there are items, the pager shows
            // even if fetching is still set.
            items.isEmpty() && viewState.isFetchingStories -> LoadingIndicator()
            // Empty and no longer fetching means the check found no stories or failed; the retry
            // callback may be null.
            items.isEmpty() -> showError(Texts.getText(R.string.stories_general_error_text), onRetryClick)
            else -> StoriesPager(
                items = items,
                storyDurationMillis = viewState.storyDurationMillis,
                isPaused = viewState.isPausedExternally,
                onFinished = onCloseClick,
                onRetryClick = onRetryClick,
                onButtonClicked = onButtonClicked,
            )
        }
        // Declared after the content in the Box, so it is drawn above the pager and gets taps
        // before it.
        if (showCloseButton) {
            TextButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(top = 12.dp),
            ) {
                Text(text = "✕", color = white)
            }
        }
    }
}

@Composable
private fun StoriesPager(
    items: List<StoryViewItem>,
    storyDurationMillis: Long,
    isPaused: Boolean,
    onFinished: () -> Unit,
    onRetryClick: (() -> Unit)?,
    onButtonClicked: (StoryViewItem.Button) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on items, so a new list restarts at the first story; progress and the player are not
    // keyed and carry over.
    val index = remember(items) { mutableIntStateOf(0) }
    val progress = remember { mutableFloatStateOf(0f) }
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    val playWhenReady = remember { mutableStateOf(false) }
    val playlistProgress = remember { mutableStateOf<PlayerPlaylistProgress?>(null) }
    // Runs again on every resume and whenever items change; the cleanup it returns runs on pause
    // or disposal.
    LifecycleResumeEffect(items) {
        PlayerPlaylistEffect(true, items, playWhenReady, context, playlistProgress, player).invoke(this)
    }

    // Clamped into range, for example to index 2 with 3 items. items must not be empty: with
    // lastIndex at -1, coerceIn throws.
    val current = index.intValue.coerceIn(0, items.lastIndex)
    val item = items[current]
    // Going past the last story finishes the screen instead of wrapping around. Going below zero
    // stays on the first story; since that key does not change, its timer keeps running.
    val goTo: (Int) -> Unit = { next ->
        if (next > items.lastIndex) onFinished() else index.intValue = next.coerceAtLeast(0)
    }

    // Images, animations and errors stay for the story duration; a video until its end.
    LaunchedEffect(current, isPaused, player.value) {
        // A new story, a pause change or a new player restarts this loop with progress at zero, so
        // resuming from a pause restarts the story's timer.
        progress.floatValue = 0f
        // While paused nothing advances, and the bar shows the current story as empty.
        if (isPaused) return@LaunchedEffect
        // Error items count as non-video and use the timer.
        val isVideo = (item as? StoryViewItem.Story)?.mediaType is StoryViewItem.MediaType.Video
        val start = System.currentTimeMillis()
        while (isActive) {
            delay(FRAME_MILLIS)
            if (isVideo) {
                // Until the player exists and reports a positive duration, the loop just waits and
                // the bar stays at zero.
                val videoPlayer = player.value ?: continue
                val duration = videoPlayer.duration
                if (duration <= 0) continue
                // For example, 3,000 ms into a 12,000 ms video gives 0.25.
                progress.floatValue = (videoPlayer.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
                if (videoPlayer.playbackState == Player.STATE_ENDED || videoPlayer.currentPosition >= duration) break
            } else {
                val elapsed = System.currentTimeMillis() - start
                // For example, 1,250 ms of a 5,000 ms duration gives 0.25; a zero or negative
                // duration fills the bar at once, and the check below ends the story after one
                // frame.
                progress.floatValue = if (storyDurationMillis > 0) (elapsed.toFloat() / storyDurationMillis).coerceAtMost(1f) else 1f
                if (elapsed >= storyDurationMillis) break
            }
        }
        // Reached only through break; a key change cancels the loop inside delay, which skips this
        // advance.
        goTo(current + 1)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(items) {
                // Taps left of one third of the width go back; the index is read at tap time
                // because this block is keyed only on items.
                detectTapGestures { offset ->
                    if (offset.x < size.width / 3f) goTo(index.intValue - 1) else goTo(index.intValue + 1)
                }
            },
    ) {
        // Drawn first, so the progress bar and the buttons lie above the page.
        StoryPage(player.value, item, current, isPaused, onRetryClick)
        StoriesProgressbar(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 8.dp, start = 8.dp, end = 8.dp),
            index = current,
            progress = progress.floatValue,
            count = items.size,
        )
        if (item is StoryViewItem.Story) {
            // Buttons stay visible but are disabled while the screen is paused from outside.
            StoryButtons(
                modifier = Modifier.align(Alignment.BottomCenter),
                items = item.buttons,
                enabled = !isPaused,
                onButtonClick = onButtonClicked,
            )
        }
    }
}

/**
 * An Error item shows its own text or, failing that, the general error text; isPaused freezes the
 * video and puts a Lottie animation into preview mode.
 */
@Composable
private fun StoryPage(player: Player?, item: StoryViewItem, index: Int, isPaused: Boolean, onRetryClick: (() -> Unit)?) {
    when (item) {
        is StoryViewItem.Error -> showError(item.errorText ?: Texts.getText(R.string.stories_general_error_text), onRetryClick)
        is StoryViewItem.Story -> when (val media = item.mediaType) {
            is StoryViewItem.MediaType.Image -> ImageStory(media)
            is StoryViewItem.MediaType.Lottie -> LottieStory(media, previewMode = isPaused)
            is StoryViewItem.MediaType.Video -> VideoStory(player, media, index, isFrozen = isPaused, onTrackRequested = null)
        }
    }
}

/**
 * Progress is refreshed every 50 ms, about 20 times a second, so a timed story can run up to one
 * interval past its duration.
 */
private const val FRAME_MILLIS = 50L
