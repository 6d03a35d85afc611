/*
 * Immutable holder of a parent height and a back button size, marked stable for Compose.
 */
package sk.o2.radost.base.composables

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

@Immutable
data class BackButtonProperties(val parentHeight: Dp, val backButtonSize: DpSize)
