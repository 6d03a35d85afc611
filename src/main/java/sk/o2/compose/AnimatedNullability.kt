package sk.o2.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized

/**
 * Animates between null and non-null values; the content is only shown for a non-null value. A
 * change between two non-null values swaps the content without a transition.
 */
@Composable
fun <T : Any> AnimatedNullability(
    value: T?,
    enterTransition: EnterTransition? = null,
    exitTransition: ExitTransition? = null,
    content: @Composable (T) -> Unit,
) {
    val enter = enterTransition ?: (fadeIn() + expandVertically())
    val exit = exitTransition ?: (fadeOut() + shrinkVertically())
    AnimatedContent(
        targetState = value,
        transitionSpec = { enter togetherWith exit },
        contentKey = { it != null },
        label = "AnimatedNullability",
    ) { state ->
        if (state != null) content(state)
    }
}

/**
 * Shows [content] while [condition] holds, fading and expanding it in and out.
 */
@Composable
fun AnimatedConditionalContent(condition: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = condition,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        content()
    }
}

/**
 * Crossfades between the stages of [signal]. Stages are keyed by their case (Uninitialized and
 * Loading share a key), so a new value of the same case swaps without a transition.
 */
@Composable
fun <T> AnimatedSignalContent(
    signal: Signal<T>,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<Signal<T>>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentKey: (Signal<T>) -> Any? = ::toEachCaseInt,
    label: String = "AnimatedSignalContent",
    content: @Composable AnimatedContentScope.(Signal<T>) -> Unit,
) {
    AnimatedContent(
        targetState = signal,
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentKey = contentKey,
        label = label,
        content = content,
    )
}

/** The case of a signal as a number: 0 not started or running, 1 done, 2 failed. */
fun toEachCaseInt(signal: Signal<*>): Int =
    when (signal) {
        Uninitialized, Loading -> 0
        is Success -> 1
        is Fail -> 2
    }
