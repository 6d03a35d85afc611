/*
 * Maps screen options onto BaseScreenSurface under other names: foreground becomes topColor,
 * border becomes scrimColor, and hasTopBar, scrollable and requiresScroll drive statusBarPadding,
 * dim and navigationBarPadding.
 */
package sk.o2.radost.base.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import sk.o2.compose.composables.BaseScreenSurface

/**
 * Defaults chain on earlier parameters: borderColor follows foregroundColor, and requiresScroll is
 * !scrollable, so a non-scrollable screen passes navigationBarPadding = true unless overridden.
 */
@Composable
internal fun ScreenRoot(
    backgroundColor: Color = MaterialTheme.colors.background,
    foregroundColor: Color = MaterialTheme.colors.background,
    borderColor: Color = foregroundColor,
    scrollable: Boolean = false,
    hasTopBar: Boolean = true,
    requiresScroll: Boolean = !scrollable,
    content: @Composable () -> Unit
) {
    BaseScreenSurface(
        surfaceBackground = backgroundColor,
        topColor = foregroundColor,
        scrimColor = borderColor,
        statusBarPadding = hasTopBar,
        dim = scrollable,
        navigationBarPadding = requiresScroll,
        content = content
    )
}
