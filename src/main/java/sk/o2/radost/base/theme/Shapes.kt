/*
 * Defines the Material shape set: small and medium shapes share a 7 dp corner radius, while large
 * shapes use 20 dp.
 */
package sk.o2.radost.base.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

private val cornerRadiusDp = 7.dp
val radostShapes = Shapes(
    small = RoundedCornerShape(cornerRadiusDp),
    medium = RoundedCornerShape(cornerRadiusDp),
    large = RoundedCornerShape(20.dp),
)
