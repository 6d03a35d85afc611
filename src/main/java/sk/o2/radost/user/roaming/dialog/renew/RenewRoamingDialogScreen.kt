/*
 * Renders the renew dialog from the view model's state flow. The message carries the package name
 * and the body shows the price. The renew button calls renewClicked and the cancel button calls
 * dismissClicked.
 */
package sk.o2.radost.user.roaming.dialog.renew

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.Texts

@Composable
fun RenewRoamingDialogScreen(model: RenewRoamingDialogViewModel) {
    // Recomposes each time the state flow emits a new State.
    val state by model.state.collectAsState()

    renderDialog(
        state = state,
        onPrimaryButtonClicked = model::renewClicked,
        onSecondaryButtonClicked = model::dismissClicked,
    )
}

@Composable
private fun renderDialog(
    state: RenewRoamingDialogViewModel.State,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
) = DialogWithText(
    text = Texts.formatWithArg(R.string.settings_roaming_renew_dialog_message, state.packageName),
    style = DialogStyle.Positive(
        positiveText = Texts.getText(R.string.general_renew_button),
        secondaryText = Texts.getText(R.string.general_cancel_button),
        onPrimaryButtonClick = onPrimaryButtonClicked,
        onSecondaryButtonClick = onSecondaryButtonClicked,
    ),
) {
    // Package price
    Text(text = state.price.toString())
}
