/*
 * Renders the not-activated dialog as a system alert graphic above a title, with one close action.
 * The screen entry takes the view model only to reach its controller, and closing dismisses that
 * controller's dialog.
 */
package sk.o2.radost.ui.esim.dialog.notactivatedyet

import androidx.compose.runtime.Composable

import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.ui.esim.dialog.noteligible.SystemAlertInfo
import sk.o2.text.Texts

@Composable
internal fun EsimNotActivatedYetScreen(model: EsimNotActivatedYetViewModel) {
    // The view model's state is Unit, so only its controller is read here.
    EsimNotActivatedYetDialog(
        onDismiss = { model.controller.dismissDialog() }
    )
}

@Composable
private fun EsimNotActivatedYetDialog(onDismiss: () -> Unit) {
    // The Informational style gives a single close button.
    DialogWithText(
        content = {
            SystemAlertInfo()
        },
        text = Texts.getText(R.string.prebiehaAktivacieEsimTitle),
        style = DialogStyle.Informational(
            secondaryText = Texts.getText(R.string.prebiehaAktivaciaBtnClose),
            onSecondaryButtonClick = onDismiss
        )
    )
}
