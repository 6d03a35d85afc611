/*
 * Looks up the port-in confirmation dialog's text views and its two buttons once, when the binding
 * is constructed from the dialog. The lookups run at construction, so the binding must be created
 * after the dialog's layout is set, or these non-null fields would receive null. The controller
 * fills the static texts and button handlers once and updates the message, numbers and detail
 * texts from state.
 */
package sk.o2.radost.settings.portin

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

class PortInConfirmationDialogViewBinding(dialog: Dialog) : ViewBinding {
    val titleText: TextView = dialog.findViewById(R.id.portInConfirmationTitleText)
    val numbersText: TextView = dialog.findViewById(R.id.portInConfirmationNumbersText)
    val headerText: TextView = dialog.findViewById(R.id.portInConfirmationHeaderText)
    val messageText: TextView = dialog.findViewById(R.id.portInConfirmationMessageText)
    val noteText: TextView = dialog.findViewById(R.id.portInConfirmationNoteText)
    val infoText: TextView = dialog.findViewById(R.id.portInConfirmationInfoText)
    val subtitleText: TextView = dialog.findViewById(R.id.portInConfirmationSubtitleText)
    val detailText: TextView = dialog.findViewById(R.id.portInConfirmationDetailText)
    val confirmButton: Button = dialog.findViewById(R.id.portInConfirmationConfirmButton)
    val cancelButton: Button = dialog.findViewById(R.id.portInConfirmationCancelButton)
}
