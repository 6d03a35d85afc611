/*
 * Shows a percentage as a horizontal progress bar that fills the row's free width, followed by the
 * number with a percent sign, both in the primary colour.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun LinearProgressWithText(modifier: Modifier, percent: Int) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Converts the integer percent to the 0..1 fraction the indicator expects, so 45 becomes
        // 0.45. It animates towards the new value whenever percent changes.
        val progress by animateFloatAsState(percent / 100f)
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .height(10.dp)
                .weight(1f, true)
                .padding(end = 12.dp)
                .clip(RoundedCornerShape(5)),
            color = MaterialTheme.colors.primary
        )
        // The label shows percent directly, not the animated value, so the number changes at once
        // while the bar catches up.
        Text(text = "$percent%", color = MaterialTheme.colors.primary, style = MaterialTheme.typography.body2, fontWeight = FontWeight.Medium)
    }
}
