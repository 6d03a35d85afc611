/*
 * Draws the eSIM info sheet as a text dialog with a single informational button. The screen binds
 * that button to the view model's closeClicked, while InfoDialog needs only the callback.
 */
package sk.o2.radost.ui.esim.dialog.info

import androidx.compose.runtime.Composable

import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.R
import sk.o2.text.Texts

@Composable
fun EsimInfoDialogScreen(
    model: EsimInfoDialogViewModel,
) {
    InfoDialog(
        onCloseClick = model::closeClicked,
    )
}

@Composable
fun InfoDialog(
    onCloseClick: () -> Unit,
) {
    DialogWithText(
        text = Texts.getText(R.string.esim_info_dialog_body),
        style = DialogStyle.Informational(Texts.getText(R.string.esim_info_dialog_button), onCloseClick),
        content = {},
    )
}
