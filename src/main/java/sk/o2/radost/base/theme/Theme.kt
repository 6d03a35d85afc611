/*
 * Builds the light Material colour scheme from the palette and wraps content in a MaterialTheme
 * with it, the shared shapes and the typography.
 */
package sk.o2.radost.base.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Material's lightColors fills any role not given here with its defaults. The primary and
 * secondary chosen here are the colours that withContentAlpha swaps for contentDefault.
 */
val lightColors: Colors = lightColors(
    primary = navy,
    primaryVariant = cyan,
    secondary = skyBlue,
    secondaryVariant = royalBlue,
    background = pureWhite,
    surface = pureWhite,
    error = brightRed,
    onPrimary = pureWhite,
    onSecondary = pureWhite,
    onBackground = navy,
    onSurface = navy,
    onError = pureWhite,
)

@Composable
fun PreviewRaTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        shapes = radostShapes,
        typography = typography,
        colors = lightColors,
        content = content,
    )
}
