/*
 * Draws the eSIM install step from the view model's state flow. A stateless body takes the
 * processing flag, an optional percentage and a click callback, so it can be rendered apart from
 * the view model. Content is centered in a column that fills the remaining height, and the install
 * button sits below it.
 */
package sk.o2.radost.onboarding.esim.purchase.install

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.titleSpacing
import sk.o2.text.Texts

@Composable
fun EsimInstallScreen(viewModel: EsimInstallViewModel) {
    // Collects the state flow, so the screen recomposes whenever the processing flag or the
    // progress changes.
    val state by viewModel.state.collectAsState()
    ScreenRoot {
        // The button calls startEsimInstallation directly, without the processing check that the
        // controller's retry path makes. Here, disabling the button while processing covers that
        // case.
        EsimInstallBody(
            isProcessing = state.isProcessing,
            progressPercentage = state.progressPercentage,
            onInstallClick = viewModel::startEsimInstallation,
        )
    }
}

@Composable
fun EsimInstallBody(
    isProcessing: Boolean,
    progressPercentage: Int?,
    onInstallClick: () -> Unit,
) {
    // The outer column fills the screen inside the standard screen padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(screenPadding),
    ) {
        // weight(1f) gives this column all the height left after the button, which keeps the
        // button at the bottom and centers the content above it. The progress bar maps the
        // percentage to the 0–1 range, so a value of 45 fills 0.45 of the bar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative. A null content description keeps screen readers from
            // announcing it.
            Image(
                painter = painterResource(id = R.drawable.esim_install_download),
                contentDescription = null,
            )
            // The title is marked as a heading so that accessibility services can jump to it.
            Text(
                text = Texts.getText(R.string.esim_install_title),
                modifier = Modifier
                    .padding(top = titleSpacing)
                    .semantics { heading() },
                style = MaterialTheme.typography.h3,
            )
            Text(
                text = Texts.getText(R.string.esim_install_text),
                modifier = Modifier.padding(top = titleSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
            // Shown only while an installation progress value is known
            AnimatedNullability(progressPercentage) { percentage ->
                LinearProgressIndicator(progress = percentage / 100f)
            }
        }
        // The button shows its processing look and is disabled while an installation runs, so
        // repeated taps cannot start a second installation.
        ProcessingAwareFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.esim_install_button),
            processing = isProcessing,
            enabled = !isProcessing,
            onClick = { onInstallClick() },
        )
    }
}
