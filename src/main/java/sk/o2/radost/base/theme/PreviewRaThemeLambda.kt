package sk.o2.radost.base.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Yields the current theme's primary colour.
internal val previewRaThemeLambda: @Composable () -> Color = {
    MaterialTheme.colors.primary
}
