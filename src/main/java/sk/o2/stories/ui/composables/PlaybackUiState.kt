/*
 * Turns an optional media3 Player into Compose state for a story video. A listener copies the
 * player's playback state and any error into remembered state holders. Each change to either one
 * restarts a coroutine that maps them to PlaybackUiState. An error takes precedence over every
 * playback state, and buffering is shown only once it has lasted the refresh delay, so brief
 * stalls do not flash a loading indicator. All holders are keyed on the player, so switching
 * players starts again from fresh state.
 */
package sk.o2.stories.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlin.time.Duration
import kotlinx.coroutines.delay

/** What a story video shows: nothing yet, a loading indicator, the video, or an error. */
internal enum class PlaybackUiState { UNINITIALIZED, BUFFERING, READY, ERROR }

/**
 * Follows [player]'s state and errors; buffering shows only when it lasts longer than [refreshRate].
 */
@Composable
internal fun rememberPlaybackUiState(player: Player?, refreshRate: Duration): State<PlaybackUiState> {
    val uiState = remember(player) { mutableStateOf(PlaybackUiState.UNINITIALIZED) }
    // Only the listener sets this, and only to true, so ERROR stays in place for this player even
    // if playback later recovers.
    val errorFlag = remember(player) { mutableStateOf(false) }
    // Starts from the player's current state, so a player that is already READY shows the video at
    // once; a null player starts at STATE_IDLE, which maps to UNINITIALIZED.
    val bufferState = remember(player) { mutableIntStateOf(player?.playbackState ?: Player.STATE_IDLE) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                bufferState.intValue = playbackState
            }

            override fun onPlayerError(error: PlaybackException) {
                errorFlag.value = true
            }
        }
        player?.addListener(listener)
        // Removing the listener on dispose, or when the player changes, stops an old player from
        // writing into holders that belong to the new one.
        onDispose { player?.removeListener(listener) }
    }
    // Because the bufferState and errorFlag values are keys, any change cancels a coroutine still
    // waiting in the buffering delay. For example, with a 300ms refreshRate, a player that buffers
    // for 200ms and then becomes READY goes straight to READY and never shows BUFFERING.
    LaunchedEffect(player, bufferState.intValue, errorFlag.value) {
        updatePlaybackUiState(uiState, refreshRate.inWholeMilliseconds, errorFlag, bufferState)
    }
    return uiState
}

internal suspend fun updatePlaybackUiState(uiState: MutableState<PlaybackUiState>, delayMillis: Long, errorFlag: MutableState<Boolean>, bufferState: MutableIntState) {
    if (errorFlag.value) uiState.value = PlaybackUiState.ERROR else when (bufferState.intValue) {
        Player.STATE_IDLE -> uiState.value = PlaybackUiState.UNINITIALIZED
        Player.STATE_BUFFERING -> {
            // Only report buffering if the player is still buffering after the delay
            delay(delayMillis)
            if (bufferState.intValue == Player.STATE_BUFFERING) {
                uiState.value = PlaybackUiState.BUFFERING
            }
        }
        // ENDED also maps to READY, so the video stays visible after playback finishes; any other
        // state value leaves uiState unchanged.
        Player.STATE_READY, Player.STATE_ENDED -> uiState.value = PlaybackUiState.READY
    }
}
