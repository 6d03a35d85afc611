/*
 * Draws the segmented bar across the top of a story: one segment for each of count stories, all of
 * equal width, 2dp high and 6dp apart. Segments before index are full, the segment at index is
 * filled to progress, and later segments are empty.
 */
package sk.o2.stories.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.unit.dp

@Composable
private fun ProgressFill(modifier: Modifier, progress: Float) {
    // The draw block is rebuilt only when progress changes. It fills from the left edge to
    // size.width * progress, so 0.25 on a 100px segment draws 25px.
    val rectDrawBlock: DrawScope.() -> Unit = remember(progress) {
        { inset(inset = 0f) { drawRect(color = defaultColor, size = size.copy(width = size.width * progress), style = Fill) } }
    }
    Canvas(modifier = modifier, onDraw = rectDrawBlock)
}

@Composable
internal fun StoriesProgressbar(modifier: Modifier, index: Int, progress: Float, count: Int) {
    Row(
        modifier = modifier.padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // All segments share one modifier, so weight 1f splits the row's width equally among them.
        val progressFillModifier = Modifier.weight(weight = 1f).height(height = 2.dp)
        for (i in 0 until count) {
            // With count 4, index 1 and progress 0.3, the fills are 1, 0.3, 0 and 0. A negative
            // index leaves every segment empty, and an index of count or more fills every segment.
            ProgressFill(modifier = progressFillModifier, progress = if (i == index) progress else if (i in 0..index) 1f else 0f)
        }
    }
}
