/*
 * Records where a back button should sit and how large it is, each time it is invoked as a
 * callback with a node's layout coordinates. It takes the parent's height as the vertical offset
 * and the node's own measured size, converts both from pixels to dp through the supplied density,
 * and writes them as one BackButtonProperties into the shared MutableState, so anything reading
 * that state sees the latest layout.
 */
package sk.o2.radost.base.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize

/**
 * The caller supplies the density used for every pixel-to-dp conversion, the offset used when
 * there is no parent, the state that receives the result, and the mode that selects a branch in
 * invoke.
 */
class BackButtonPropertiesUpdater(
    val density: Density,
    val defaultOffset: Dp,
    val propertiesState: MutableState<BackButtonProperties>,
    val mode: Int
) : Function1<LayoutCoordinates, Unit> {

    /**
     * Runs once per call with the current coordinates and overwrites the state each time, so the
     * stored value always reflects the most recent layout pass.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // All modes compute the same properties: parent height as offset and own size in dp
        when (mode) {
            0 -> {
                val parentCoordinates = layoutCoordinates.parentLayoutCoordinates
                // A null parent, as for a root node, falls back to defaultOffset exactly as given,
                // with no density conversion.
                val offset = if (parentCoordinates != null) {
                    // The parent's height in pixels, for example 200, is converted through density.
                    with(density) { parentCoordinates.size.height.toDp() }
                } else {
                    this.defaultOffset
                }
                // toSize turns the integer pixel size into a float Size and toDpSize divides it by
                // the density, so 96 by 48 px at density 2 becomes 48 by 24 dp.
                val size = with(density) { layoutCoordinates.size.toSize().toDpSize() }
                val backButtonProperties = BackButtonProperties(offset, size)
                // A new BackButtonProperties object is assigned on every call, even when offset
                // and size are unchanged.
                this.propertiesState.value = backButtonProperties
            }
            1 -> {
                val parentCoordinates = layoutCoordinates.parentLayoutCoordinates
                val offset = if (parentCoordinates != null) {
                    with(density) { parentCoordinates.size.height.toDp() }
                } else {
                    this.defaultOffset
                }
                val size = with(density) { layoutCoordinates.size.toSize().toDpSize() }
                val backButtonProperties = BackButtonProperties(offset, size)
                this.propertiesState.value = backButtonProperties
            }
            else -> {
                val parentCoordinates = layoutCoordinates.parentLayoutCoordinates
                val offset = if (parentCoordinates != null) {
                    with(density) { parentCoordinates.size.height.toDp() }
                } else {
                    this.defaultOffset
                }
                val size = with(density) { layoutCoordinates.size.toSize().toDpSize() }
                val backButtonProperties = BackButtonProperties(offset, size)
                this.propertiesState.value = backButtonProperties
            }
        }
    }
}
