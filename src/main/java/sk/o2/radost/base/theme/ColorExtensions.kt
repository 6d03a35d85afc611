/*
 * Adds named colour getters to Material Colors; each returns a fixed palette value from Colors.kt,
 * ignoring the receiver's own colours.
 */
package sk.o2.radost.base.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

val Colors.grey: Color
    get() = silver
val Colors.red: Color
    get() = brightRed
val Colors.white: Color
    get() = pureWhite
val Colors.darkBlue: Color
    get() = navy
val Colors.yellow: Color
    get() = amber

fun Colors.getWhiteColor(): Color = pureWhite
fun Colors.getGreenOrDefault(): Color = green
