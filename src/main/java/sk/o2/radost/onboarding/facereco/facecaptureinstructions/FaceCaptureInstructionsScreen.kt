/*
 * Draws the biometric consent screen. FaceCaptureInstructionsScreen collects the view model state
 * and wires its callbacks into the stateless FaceCaptureInstructionsContent. The content stacks a
 * toolbar, a weighted scrolling column and two buttons. The column holds consent texts, four
 * bullets and a card whose header text opens the privacy policy. Confirming passes that same
 * header text to the view model's continueClicked. While a request is processing, confirm shows
 * progress and is disabled, and cancel ignores taps.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.intent.openUrl
import sk.o2.radost.R
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.fadingEdge
import sk.o2.radost.base.theme.buttonSpacing
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.grey
import sk.o2.radost.base.theme.itemPadding
import sk.o2.text.Texts

@Composable
fun FaceCaptureInstructionsScreen(
    model: FaceCaptureInstructionsViewModel
) = ScreenRoot {
    // collectAsState recomposes on each state emission, and only isProcessing is read from the
    // collected value.
    val state by model.state.collectAsState()
    FaceCaptureInstructionsContent(
        isProcessing = state.isProcessing,
        onContinue = model::continueClicked,
        onPrivacyPolicyClick = { model.state.value.privacyPolicyUrl?.let(model.controllerIntentHelper::openUrl) },
        onCancel = model.controller::exitScreen
    )
}

@Composable
fun FaceCaptureInstructionsContent(
    isProcessing: Boolean,
    onContinue: (String) -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The toolbar gets no back action, so back handling stays with the controller's
        // handleBack.
        curvedCenterProgressToolbar(40, onBack = null)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is read once and used both as the card text and as the argument to
            // onContinue. As a result, the text the user confirms is exactly the text shown.
            val title = Texts.getText(R.string.o2_biometric_face_biometric_consent_header)

            // With weight(1f, true), this column fills whatever height is left after the two
            // buttons, so the buttons stay on screen while only this middle part scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .fadingEdge()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = Texts.getText(R.string.o2_biometric_face_biometric_consent_subheader),
                    modifier = Modifier.semantics { heading() },
                    color = MaterialTheme.colors.darkBlueColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                HtmlText(
                    text = Texts.getText(R.string.o2_biometric_face_biometric_consent_paragraph),
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.weight(1f, true))

                Text(
                    text = Texts.getText(R.string.o2_biometric_face_drawer_paragraph),
                    modifier = Modifier.padding(bottom = itemPadding),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4
                )

                // Four fixed bullet strings, indented horizontally by itemPadding.
                BulletList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = itemPadding),
                    items = listOf(
                        Texts.getText(R.string.o2_biometric_face_bullet_text_1),
                        Texts.getText(R.string.o2_biometric_face_bullet_text_2),
                        Texts.getText(R.string.o2_biometric_face_bullet_text_3),
                        Texts.getText(R.string.o2_biometric_face_bullet_text_4)
                    )
                )

                // The card sits 32dp below the bullets, with a primary background, a 1dp grey
                // border and 8dp rounded corners.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    backgroundColor = MaterialTheme.colors.primary,
                    border = BorderStroke(1.dp, grey),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    // Only the text is clickable, not the whole card, and tapping it opens the
                    // privacy policy through onPrivacyPolicyClick.
                    Text(text = title, modifier = Modifier.clickable(onClick = onPrivacyPolicyClick))
                }

                Spacer(Modifier.weight(1f, true))
            }

            // Both processing and enabled follow isProcessing, so the button shows progress and
            // rejects repeat taps until processing ends.
            ProcessingAwareFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.o2_decisions_action_confirm_button),
                processing = isProcessing,
                enabled = !isProcessing,
                onClick = { onContinue(title)}
            )
            // The button looks enabled while processing, but its lambda skips onCancel. This keeps
            // the exit dialog from opening during processing.
            SecondaryPositiveButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = buttonSpacing),
                text = Texts.getText(R.string.o2_decisions_action_cancel_button),
                onClick = { if (!isProcessing) onCancel() }
            )
        }
    }
}
