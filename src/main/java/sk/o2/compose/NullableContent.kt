package sk.o2.compose

import androidx.compose.runtime.Composable

/**
 * Shows [content] for [value] only when there is one.
 */
@Composable
fun <T : Any> NullableContent(value: T?, content: @Composable (T) -> Unit) {
    if (value != null) content(value)
}
