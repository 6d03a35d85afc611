/*
 * Shows the onboarding exit dialog and sends each of its three button presses to a method of
 * OnboardingExitViewModel. OnboardingExitDialogScreen only binds the view model's method
 * references, while ExitDialog builds the dialog from plain callbacks, so the layout works without
 * a view model.
 */
package sk.o2.radost.onboarding.exit

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.onboarding.R
import sk.o2.text.Texts

@Composable
internal fun OnboardingExitDialogScreen(
    model: OnboardingExitViewModel,
) {
    ExitDialog(
        onConnectClick = model::connectClick,
        onExitClick = model::exitClick,
        onDismissClick = model::dismissClick,
    )
}

@Composable
private fun ExitDialog(
    onConnectClick: () -> Unit,
    onExitClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // The negative button runs onExitClick, which logs out; the secondary one only closes the
    // dialog. Connecting is offered through the extra button in the content slot.
    DialogWithText(
        text = Texts.getText(R.string.onboarding_connect_oauth_unsuccessful_dialog_title),
        style = DialogStyle.Negative(
            negativeText = Texts.getText(R.string.onboarding_already_connected_dialog_button_connect),
            secondaryText = Texts.getText(R.string.onboarding_pair_device_dialog_reminder),
            onPrimaryButtonClick = onExitClick,
            onSecondaryButtonClick = onDismissClick,
        ),
    ) {
        // This third button sits in the dialog's content slot, outside DialogStyle. Its label is
        // read with stringResource, whereas the style's labels come from Texts.getText.
        TextButton(onClick = onConnectClick) {
            Text(text = stringResource(R.string.onboarding_exit_dialog_button_connect))
        }
    }
}
