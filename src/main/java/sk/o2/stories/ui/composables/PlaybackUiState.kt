package sk.o2.stories.ui.composables

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlinx.coroutines.delay

internal suspend fun updatePlaybackUiState(uiState: MutableState<PlaybackUiState>, delayMillis: Long, errorFlag: MutableState<Boolean>, bufferState: MutableIntState) {
    // The error flag takes precedence over any player state. Player states not listed below leave
    // `uiState` unchanged.
    if (errorFlag.value) uiState.value = PlaybackUiState.ERROR else when (bufferState.intValue) {
        Player.STATE_IDLE -> uiState.value = PlaybackUiState.UNINITIALIZED
        Player.STATE_BUFFERING -> {
            // Only report buffering if the player is still buffering after the delay
            delay(delayMillis)
            if (bufferState.intValue == Player.STATE_BUFFERING) {
                uiState.value = PlaybackUiState.BUFFERING
            }
        }
        // An ended player counts as ready.
        Player.STATE_READY, Player.STATE_ENDED -> uiState.value = PlaybackUiState.READY
    }
}
