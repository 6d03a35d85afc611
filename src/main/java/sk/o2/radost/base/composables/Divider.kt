/*
 * Wraps the material Divider with the theme's paleTeal color and a fixed 0.75 dp thickness,
 * passing the modifier through.
 */
package sk.o2.radost.base.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import sk.o2.radost.base.theme.paleTeal

@Composable
fun Divider(modifier: Modifier = Modifier) {
    androidx.compose.material.Divider(
        modifier,
        color = paleTeal,
        thickness = 0.75.dp,
    )
}
