package sk.o2.radost.base.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSizeKt

class BackButtonPropertiesUpdater(
    val density: Density,
    val defaultOffset: Float,
    val propertiesState: MutableState<BackButtonProperties>,
    val mode: Int
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // All modes compute the same properties: parent height as offset and own size in dp
        when (mode) {
            // mode selects among three identical branches, so a change to one branch must be
            // copied to the other two to keep modes alike.
            0 -> {
                val parentCoordinates = layoutCoordinates.V()
                val offset = if (parentCoordinates != null) {
                    // Keeps the low 32 bits of the packed long. For example, 0x00000190_000000C8
                    // gives 200, which is then converted through density.
                    density.A1((parentCoordinates.a() and 0xffffffffL).toInt())
                } else {
                    // defaultOffset is used only when there are no parent coordinates, such as
                    // before the node is attached.
                    this.defaultOffset
                }
                val size = density.X(IntSizeKt.d(layoutCoordinates.a()))
                val backButtonProperties = BackButtonProperties(size, offset)
                // Each call replaces the whole state value with a new BackButtonProperties, so
                // readers see size and offset change together.
                this.propertiesState.value = backButtonProperties
            }
            1 -> {
                val parentCoordinates = layoutCoordinates.V()
                val offset = if (parentCoordinates != null) {
                    density.A1((parentCoordinates.a() and 0xffffffffL).toInt())
                } else {
                    this.defaultOffset
                }
                val size = density.X(IntSizeKt.d(layoutCoordinates.a()))
                val backButtonProperties = BackButtonProperties(size, offset)
                this.propertiesState.value = backButtonProperties
            }
            else -> {
                val parentCoordinates = layoutCoordinates.V()
                val offset = if (parentCoordinates != null) {
                    density.A1((parentCoordinates.a() and 0xffffffffL).toInt())
                } else {
                    this.defaultOffset
                }
                val size = density.X(IntSizeKt.d(layoutCoordinates.a()))
                val backButtonProperties = BackButtonProperties(size, offset)
                this.propertiesState.value = backButtonProperties
            }
        }
    }
}
