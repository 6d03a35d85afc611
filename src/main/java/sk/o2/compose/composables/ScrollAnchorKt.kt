/*
 * Provides a composable whose size is fixed in physical pixels rather than in dp.
 */
package sk.o2.compose.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * A spacer one pixel in size.
 */
@Composable
fun ScrollAnchor() {
    Spacer(
        modifier = Modifier.size(
            LocalDensity.current.run {
                // One pixel converted through the current density: at a density of 2.75 this is
                // about 0.36 dp.
                1f.toDp()
            }
        )
    )
}
