package sk.o2.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows [content] for [value] under a text field (its label or error); it fades in when the value
 * appears and out when it becomes null, keeping the last value while it fades out.
 */
@Composable
fun <T : Any> textFieldContent(value: T?, content: @Composable (T) -> Unit) {
    val last = remember { arrayOfNulls<Any>(1) }
    if (value != null) last[0] = value
    AnimatedVisibility(visible = value != null) {
        @Suppress("UNCHECKED_CAST")
        (last[0] as T?)?.let { content(it) }
    }
}
