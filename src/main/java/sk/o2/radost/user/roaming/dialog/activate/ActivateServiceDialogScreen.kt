/*
 * Composes the activate-service dialog. The screen collects view model state and wires the button
 * actions to the controller, and the content draws the message, the two buttons and the price.
 */
package sk.o2.radost.user.roaming.dialog.activate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.Texts

@Composable
fun ActivateServiceDialogScreen(viewModel: ActivateServiceDialogViewModel) {
    val state = viewModel.state.collectAsState().value
    ActivateServiceDialogContent(
        state = state,
        onActivate = {
            viewModel.controller.apply {
                // Dismisses before notifying; a null targetController means nobody is notified,
                // and a non-null target that is not a Listener throws ClassCastException.
                dismissDialog()
                (targetController as ActivateServiceDialogController.Listener?)?.onActivated()
            }
        },
        onDismiss = { viewModel.controller.dismissDialog() }
    )
}

@Composable
fun ActivateServiceDialogContent(
    state: ActivateServiceDialogViewModel.State,
    onActivate: () -> Unit,
    onDismiss: () -> Unit
) {
    // The price is shown with Double.toString, so 2.5 reads "2.5" and 3.0 reads "3.0".
    DialogWithText(
        text = Texts.formatWithArg(R.string.roaming_activate_dialog_message, state.serviceName),
        style = DialogStyle.Positive(
            Texts.getText(R.string.general_activate_button),
            Texts.getText(R.string.common_close),
            onPrimaryButtonClick = onActivate,
            onSecondaryButtonClick = onDismiss
        ),
        content = {
            Text(text = state.price.toString())
        }
    )
}
