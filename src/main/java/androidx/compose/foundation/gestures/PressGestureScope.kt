package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

/**
 * Receiver scope of press gesture handlers.
 */
interface PressGestureScope : Density {
    /**
     * Both members suspend, so callers must be coroutines or other suspend functions.
     */
    suspend fun Q0(): Any?

    suspend fun T(): Any?
}
