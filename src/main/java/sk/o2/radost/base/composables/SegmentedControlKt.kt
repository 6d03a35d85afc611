/*
 * Draws a pill-shaped selector: a row of equal-weight text segments over a yellow indicator that
 * slides and resizes to the selected segment. Each segment writes its measured width into
 * remembered state. The indicator's offset (the sum of preceding widths) and its width are derived
 * from that list and animated. Taps report the index through onClick; the caller owns the
 * selection, and the control only bolds the selected label.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.yellowColor

private val smallShape = RoundedCornerShape(8.dp)

private val largeShape = RoundedCornerShape(12.dp)

/**
 * The indicator box: shifted by xOffset without affecting layout, as wide as the segment and as
 * tall as the row. absoluteOffset does not mirror in right-to-left layouts.
 */
@Composable
private fun SegmentDivider(xOffset: Dp, segmentWidth: Dp) {
    Box(
        modifier = Modifier
            .absoluteOffset(x = xOffset)
            .width(segmentWidth)
            .fillMaxHeight()
            .background(MaterialTheme.colors.yellowColor, shape = smallShape)
    )
}

@Composable
fun SegmentedControl(
    modifier: Modifier,
    items: ArrayList<String>,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
) {
    val density = LocalDensity.current
    // Starts empty, so on the first frame the indicator has zero offset and width until the
    // segments report their sizes after layout.
    var segmentWidths by remember { mutableStateOf(emptyList<Dp>()) }

    // The indicator starts after all segments preceding the selected one.
    var selectedOffset = 0.dp
    // subList needs selectedIndex within 0..size, which this guard checks. For example, widths
    // [100, 120, 90] dp with selectedIndex 2 sum 100 + 120 to an offset of 220 dp.
    if (segmentWidths.isNotEmpty() && selectedIndex >= 0 && selectedIndex <= segmentWidths.size) {
        for (precedingWidth in segmentWidths.subList(0, selectedIndex)) {
            selectedOffset += precedingWidth
        }
    }

    val indicatorOffset by animateDpAsState(targetValue = selectedOffset)
    // getOrNull yields 0 dp for an index with no measured width, so the indicator then shrinks
    // away instead of failing.
    val indicatorWidth by animateDpAsState(targetValue = segmentWidths.getOrNull(selectedIndex) ?: 0.dp)

    Surface(
        modifier = modifier
            .height(50.dp)
            .clip(largeShape)
            .border(BorderStroke(2.dp, Color.White), largeShape)
            .background(
                color = MaterialTheme.colors.primary,
                shape = RectangleShape,
            )
            .padding(4.dp)
    ) {
        Box {
            SegmentDivider(xOffset = indicatorOffset, segmentWidth = indicatorWidth)

            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                items.forEachIndexed { index, item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .weight(1f)
                            .onGloballyPositioned { coordinates ->
                                val measured = with(density) { coordinates.size.width.toDp() }
                                // Rebuilds the list at items.size, replacing only this segment's
                                // entry and keeping the others, which are 0 dp if not yet
                                // measured. Because mutableStateOf compares structurally by
                                // default, an unchanged list on later layout passes triggers no
                                // new recomposition.
                                segmentWidths = List(items.size) { position ->
                                    if (position == index) measured else segmentWidths.getOrElse(position) { 0.dp }
                                }
                            }
                            .clickable { onClick.invoke(index) },
                        textAlign = TextAlign.Center,
                        fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
