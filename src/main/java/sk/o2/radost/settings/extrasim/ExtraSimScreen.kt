/*
 * Draws the extra-SIM sheet. The view-model extension passes continueClick and closeClick as
 * callbacks to extraSimSurface, which puts ScreenContent in a full-width white Surface that is
 * only as tall as its content and padded by contentPadding.
 */
package sk.o2.radost.settings.extrasim

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import sk.o2.radost.base.theme.contentPadding

@Composable
fun ExtraSimViewModel.ExtraSimScreen() {
    extraSimSurface(
        onContinue = this::continueClick,
        onClose = this::closeClick,
    )
}

@Composable
fun extraSimSurface(onContinue: () -> Unit, onClose: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(contentPadding),
        color = Color.White,
    ) {
        ScreenContent(onContinue, onClose)
    }
}
