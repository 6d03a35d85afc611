/*
 * Draws the eSIM installation screen from the view model's state flow. A centered block shows an
 * image, a heading, explanatory text and an optional progress bar, with install and close buttons
 * at the bottom. The stateful entry point collects the state and wires the buttons to function
 * objects holding the view model. The content composable takes only plain values and callbacks.
 */
package sk.o2.radost.user.esim.change.install

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import sk.o2.compose.AnimatedNullability
import sk.o2.radost.R
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.buttonTopSpacing
import sk.o2.radost.base.theme.imageTopSpacing
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.textHorizontalPadding
import sk.o2.text.Texts

@Composable
fun EsimChangeInstallScreen(model: EsimChangeInstallViewModel) {
    // Recomposes on every state emission; the by delegate reads the current State value.
    val state by model.state.collectAsState()
    ScreenRoot {
        // New function objects are made on each recomposition; install checks processing inside
        // StartInstallationFunction, and close pushes the exit dialog.
        EsimChangeInstallContent(
            isProcessing = state.isProcessing,
            progressPercentage = state.progressPercentage,
            onInstallClick = StartInstallationFunction(model),
            onCloseClick = ShowExitDialogFunction(model),
        )
    }
}

@Composable
fun EsimChangeInstallContent(
    isProcessing: Boolean,
    progressPercentage: Int?,
    onInstallClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(screenPadding)
    ) {
        // Weight 1f gives this column all height left after the two buttons, keeping them pinned
        // to the bottom with the content centered above.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_group_download_24),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Text(
                Texts.getText(R.string.screen_esim_install_label_now_install),
                modifier = Modifier
                    .padding(top = imageTopSpacing)
                    .semantics(mergeDescendants = false) {
                        // Marks the title as a heading for accessibility services.
                        heading()
                    },
                style = MaterialTheme.typography.h3
            )
            Text(
                Texts.getText(R.string.screen_esim_install_text_done_while_processing),
                modifier = Modifier
                    .padding(top = imageTopSpacing)
                    .padding(horizontal = textHorizontalPadding),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )

            // Shows the bar only while the percentage is non-null; the lambda gets the Int and
            // scales it to the 0..1 range the indicator expects, e.g. 45 becomes 0.45.
            AnimatedNullability(progressPercentage) { progress ->
                LinearProgressIndicator(progress = progress / 100f)
            }
        }

        // Disabled and shown as processing while an installation runs, which together with the
        // click-handler checks prevents a second start.
        ProcessingAwareFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.screen_esim_install_button_primary_text),
            processing = isProcessing,
            enabled = !isProcessing,
            onClick = onInstallClick,
        )

        SecondaryPositiveButton(
            modifier = Modifier
                .padding(top = buttonTopSpacing)
                .fillMaxWidth(),
            text = Texts.getText(R.string.screen_esim_install_button_close),
            onClick = onCloseClick,
        )
    }
}
