/*
 * Draws the camera-permission-denied dialog in Compose. A stateless ScreenBody takes two callbacks
 * and builds the whole layout. The public screen feeds it the view model's click handlers, and the
 * preview feeds it no-op lambdas inside Theme.
 */
package sk.o2.radost.base.ui.permissions

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.DialogContainer
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.theme.Theme
import sk.o2.text.Texts

/**
 * Passes method references, so every click goes straight to the view model.
 */
@Composable
fun PermissionDeniedDialogScreen(model: PermissionDeniedDialogViewModel) = ScreenBody(
    settingsAction = model::settingsClick,
    closeAction = model::closeClick
)

@Preview
@Composable
fun PermissionDeniedDialogScreenPreview() = Theme {
    // Empty lambdas let the layout render in the preview without a view model.
    ScreenBody(settingsAction = {}, closeAction = {})
}

/**
 * DialogStyle.Positive gets the "okay" and "settings" labels, then the close and settings
 * callbacks in that same order. The Lottie warning animation repeats Int.MAX_VALUE times, so it
 * keeps looping. HtmlText renders the message's markup centred.
 */
@Composable
fun ScreenBody(
    settingsAction: () -> Unit,
    closeAction: () -> Unit
) = DialogContainer(
    style = DialogStyle.Positive(
        Texts.get(R.string.okay),
        Texts.get(R.string.settings),
        false,
        closeAction,
        settingsAction
    ),
    title = Texts.get(R.string.permission_camera_denied_title),
    imageContent = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_warning))
        LottieAnimation(
            composition = composition,
            iterations = Int.MAX_VALUE
        )
    },
    text = {
        HtmlText(
            html = Texts.get(R.string.permission_camera_denied_message),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    },
)
