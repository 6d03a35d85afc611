/*
 * Draws the arrow drawable as a caret that animates between 0 and 180 degrees whenever spinning
 * flips, tinted with the given colour.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import sk.o2.radost.base.R

@Composable
fun RotatingCaret(
    modifier: Modifier = Modifier,
    spinning: Boolean,
    color: Color = MaterialTheme.colors.onSurface,
) {
    // The animation eases from the current angle, so toggling spinning mid-turn reverses the caret
    // smoothly instead of jumping.
    val degree = animateFloatAsState(
        targetValue = if (spinning) 180f else 0f
    )

    Icon(
        painter = painterResource(id = R.drawable.ic_arrow),
        modifier = modifier.rotate(degrees = degree.value),
        tint = color,
        contentDescription = null
    )
}
