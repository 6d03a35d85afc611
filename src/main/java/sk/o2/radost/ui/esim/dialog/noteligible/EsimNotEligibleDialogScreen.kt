/*
 * Renders the not-supported dialog with a system alert graphic, a title, a details button and a
 * close button. Details opens the current supported-devices URL in a custom tab, and close
 * dismisses the controller's dialog.
 */
package sk.o2.radost.ui.esim.dialog.noteligible

import androidx.compose.runtime.Composable

import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.Texts

@Composable
internal fun EsimNotEligibleDialogScreen(model: EsimNotEligibleDialogViewModel) {
    EsimNotEligibleDialog(
        onMoreInfo = {
            model.state.value.esimSupportedDevicesUrl?.let {
                model.intentHelper.openCustomTab(it.value, true)
            }
        },
        onClose = { model.controller.dismissDialog() }
    )
}

@Composable
private fun EsimNotEligibleDialog(onMoreInfo: () -> Unit, onClose: () -> Unit) {
    DialogWithText(
        text = Texts.getText(R.string.esimNedostupnyTitle),
        style = DialogStyle.Positive(
            positiveText = Texts.getText(R.string.podrobnostiBtn),
            secondaryText = Texts.getText(R.string.prebiehaAktivaciaBtnClose),
            onSecondaryButtonClick = onClose,
            onPrimaryButtonClick = onMoreInfo
        ),
        content = {
            SystemAlertInfo()
        },
    )
}
