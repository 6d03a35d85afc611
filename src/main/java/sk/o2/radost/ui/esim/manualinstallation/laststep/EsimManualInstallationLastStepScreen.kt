/*
 * Shows the final step of manual eSIM installation. It is a success message with three actions: go
 * back, finish installation, or mark the flow as done. The screen composable wraps a stateless
 * layout in ScreenRoot and binds the layout's three lambdas to the matching view model methods.
 * The layout puts a centred group (checkmark, title, HTML text, back link) in a weighted column,
 * then stacks the primary and secondary buttons at the bottom.
 */
package sk.o2.radost.ui.esim.manualinstallation.laststep

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.screenContentPadding
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.text.Texts

@Composable
fun EsimManualInstallationLastStepScreen(
    viewModel: EsimManualInstallationLastStepViewModel,
) {
    ScreenRoot {
        // Each lambda is a bound method reference to the viewModel passed in. Clicks go straight
        // to backClicked, finishInstallationClicked and doneClicked, with no extra logic in the
        // UI.
        EsimManualInstallationLastStepButtons(
            onBackClick = viewModel::backClicked,
            onFinishInstallationClick = viewModel::finishInstallationClicked,
            onDoneClick = viewModel::doneClicked,
        )
    }
}

/**
 * Depends only on plain lambdas, not on the view model, so any caller can supply the actions.
 */
@Composable
fun EsimManualInstallationLastStepButtons(
    onBackClick: () -> Unit,
    onFinishInstallationClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(screenContentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) takes the height left over after the two bottom buttons and centres this
        // group vertically within it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ill_checkmark),
                contentDescription = null
            )
            Text(
                text = Texts.getText(R.string.esim_activation_01_step5_success_title),
                modifier = Modifier
                    .padding(top = itemSpacing)
                    .semantics(mergeDescendants = false) {},
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
            )
            HtmlText(
                text = Texts.getText(R.string.esim_activation_01_step5_success_text),
                modifier = Modifier
                    .padding(horizontal = sectionSpacing, vertical = itemSpacing)
                    .wrapContentHeight(),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
            // The back button sits inside the weighted group, so it stays under the message text
            // rather than joining the bottom buttons.
            TextOnlyButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = Texts.getText(R.string.navigation_back_text),
                onClick = onBackClick
            )
        }
        PrimaryPositiveButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.esim_activation_01_step5_success_button_label),
            onClick = onFinishInstallationClick
        )
        // Padding comes before fillMaxWidth, so the top gap of sectionSpacing separates this
        // button from the primary one above it, and the button still spans the full width.
        SecondaryPositiveButton(
            modifier = Modifier
                .padding(top = sectionSpacing)
                .fillMaxWidth(),
            text = Texts.getText(R.string.common_done_btn),
            onClick = onDoneClick
        )
    }
}
