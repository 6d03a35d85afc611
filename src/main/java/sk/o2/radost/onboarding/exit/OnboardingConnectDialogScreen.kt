/*
 * Renders the call-me-back sheet from the view model's state flow and sends user actions back to
 * it. The entry point collects state and hands a stateless DialogScreen plain callbacks, so the
 * layout never touches the view model. DialogScreen derives all its behavior from three state
 * fields. Only Valid validation enables sending. Processing shows progress on the send button and
 * locks the number field. Invalid puts a generic error under the field, and Pending shows nothing.
 * The chat button sits below the field and is not tied to validation or processing here.
 */
package sk.o2.radost.onboarding.exit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import sk.o2.msisdn.parseMsisdn
import sk.o2.radost.R
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

/**
 * The "contact us" sheet of the exit dialog: a number to be called back on, or the chat.
 */
@Composable
internal fun OnboardingConnectViewModel.OnboardingConnectDialogScreen() {
    val state by state.collectAsState()
    // Each callback is remembered per view model, so recomposition passes the same lambdas. The
    // send callback reads the flow's current number at click time, calls back with an empty second
    // argument, and does nothing if parsing returns null.
    DialogScreen(
        state,
        remember(this) { this::msisdnChanged },
        remember(this) { this::launchChat },
        remember(this) {
            {
                // The confirm button is enabled only for a valid number, so it parses here.
                parseMsisdn(this.state.value.callMeBackMsisdn.orEmpty())?.let { callMeBack(it, "") }
            }
        },
        remember(this) { this::dismissClick }
    )
}

/**
 * Stateless layout: everything it shows comes from the passed state, and every action goes out
 * through the four callbacks.
 */
@Composable
private fun DialogScreen(
    state: OnboardingConnectViewModel.State,
    onMsisdnChanged: (String) -> Unit,
    onClickedChat: () -> Unit,
    onCallClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // The primary button sends and the secondary dismisses. Pending and Invalid both leave sending
    // disabled, and isProcessing shows progress on the send button.
    DialogWithText(
        text = Texts.getText(R.string.connect_description),
        style = DialogStyle.Positive(
            positiveText = Texts.getText(R.string.send_button),
            secondaryText = Texts.getText(R.string.close),
            isPrimaryButtonProcessing = state.isProcessing,
            isPrimaryButtonEnabled = state.validationStatus == ValidatorStatus.Valid,
            onPrimaryButtonClick = onCallClicked,
            onSecondaryButtonClick = onDismiss,
        )
    ) {
        // The field's decoration fills the height it is given: measured unbounded, it takes only
        // its own, and the sheet's text and buttons below it keep theirs.
        AnimatedLabelTextField(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(unbounded = true),
            value = state.callMeBackMsisdn.orEmpty(),
            onValueChange = onMsisdnChanged,
            enabled = !state.isProcessing,
            label = Texts.getText(R.string.msisdn_label),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            supportingText = if (state.validationStatus == ValidatorStatus.Invalid) Texts.getText(R.string.default_fallback_error) else null,
        )

        Spacer(Modifier.height(16.dp))

        Text(text = Texts.getText(R.string.text_within_support_buttons), style = MaterialTheme.typography.body2)

        Spacer(Modifier.height(16.dp))

        // No enabled flag is passed, so this button ignores both validation and processing state.
        TextOnlyButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.send_text_to_support_button),
            onClick = onClickedChat,
        )
    }
}
