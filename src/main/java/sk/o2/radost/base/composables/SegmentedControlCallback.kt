/*
 * For one segment at a given index, converts its reported layout width from pixels to dp and
 * stores it in a list shared by all segments. A new list is assigned on each change so that
 * readers of the state recompose.
 */
package sk.o2.radost.base.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class SegmentedControlCallback(
    private val density: Density,
    private val items: ArrayList<*>,
    private val index: Int,
    private val widths: MutableState<List<Dp>>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates): Unit = with(density) {
        val widthPx = coordinates.size.width.toFloat()
        // toDp divides by density, so 300px at density 2.0 gives 150dp.
        val widthDp = widthPx.toDp()

        // Until the list holds one entry per item, each measurement is appended in call order.
        // After that, a width is written only when it differs.
        if (widths.value.size < items.size) {
            // We do not have all the items' widths yet.
            val measured = widths.value.toMutableList()
            measured.add(widthDp)
            widths.value = measured
        } else if (widths.value[index] != widthDp) {
            // The measured width of this segment changed.
            widths.value = widths.value.toMutableList().also { it[index] = widthDp }
        }
    }
}
