/*
 * Draws a full-size Surface and, after its content, paints two bands over the system bar areas: a
 * solid topColor band as tall as the status bar inset, and a scrim band as tall as the navigation
 * bar inset along the bottom. The scrim colour depends on the API level and the dim flag. Optional
 * status bar, navigation bar and IME padding keep content clear of those insets.
 */
package sk.o2.compose.composables

import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun BaseScreenSurface(
    dim: Boolean,
    scrimColor: Color,
    topColor: Color,
    statusBarPadding: Boolean,
    navigationBarPadding: Boolean,
    surfaceBackground: Color,
    content: @Composable () -> Unit
) {
    val topFadeHeight = WindowInsets.statusBars.getTop(LocalDensity.current).toFloat()
    val bottomFadeHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current).toFloat()
    val scrim = when {
        // With dim on API 29 and above, a bottom inset under 40 dp gets a transparent scrim (24 dp
        // gives transparent), while a taller one gets scrimColor at alpha 0.78 (48 dp gives the
        // dimmed colour).
        dim && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
            if (bottomFadeHeight < with(LocalDensity.current) { 40.dp.toPx() }) Color.Transparent else scrimColor.copy(alpha = 0.78f)
        // Otherwise API 27 and above, including dim on API 27 and 28, use scrimColor unchanged;
        // older versions fall back to opaque black.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ->
            scrimColor
        else ->
            Color.Black
    }
    // The drawing modifier comes before the paddings, so the bands cover the whole surface,
    // including the padded inset areas.
    Surface(
        color = surfaceBackground,
        modifier = Modifier.fillMaxSize().drawWithContent {
            // Content is drawn first so that both bands lie on top of it.
            drawContent()
            // An inset of zero skips its band entirely.
            if (topFadeHeight > 0) {
                drawRect(topColor, size = Size(size.width, topFadeHeight))
            }
            if (bottomFadeHeight > 0) {
                // Anchoring the band at height minus the inset makes it end exactly at the
                // surface's bottom edge.
                drawRect(scrim, topLeft = Offset(0f, this.size.height - bottomFadeHeight), size = Size(size.width, bottomFadeHeight))
            }
        }
            .then(if (statusBarPadding) Modifier.statusBarsPadding() else Modifier)
            .then(if (navigationBarPadding) Modifier.navigationBarsPadding().imePadding() else Modifier),
        content = content
    )
}
