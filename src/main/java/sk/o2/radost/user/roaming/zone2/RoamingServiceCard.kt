/*
 * Wraps a roaming service card so that its content fades when the card is disabled. The animated
 * alpha is published through LocalContentAlpha and also handed as a State to
 * RoamingServiceCardContent.
 */
package sk.o2.radost.user.roaming.zone2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue

@Composable
internal fun roamingServiceCard(
    title: String,
    style: RoamingServiceCardStyle,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The value animates toward 1 when enabled and toward ContentAlpha.disabled otherwise.
    // Toggling enabled therefore fades the card instead of switching it abruptly.
    val alphaState = animateFloatAsState(targetValue = if (enabled) 1f else ContentAlpha.disabled)
    val alpha by alphaState
    // Children that read LocalContentAlpha get the animated value. The State object is passed on,
    // rather than the plain value, so the inner content can read it on its own.
    CompositionLocalProvider(
        LocalContentAlpha provides alpha,
        content = {
            RoamingServiceCardContent(
                style = style,
                enabled = enabled,
                onClick = onClick,
                text = title,
                alpha = alphaState,
                content = content
            )
        },
    )
}
