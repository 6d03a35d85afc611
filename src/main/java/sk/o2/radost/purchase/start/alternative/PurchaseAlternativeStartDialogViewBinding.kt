/*
 * Looks up the dialog's title, four description views and confirm button by id once, when the
 * binding is built. These views are declared non-null, so the dialog's layout must contain every
 * one of these ids.
 */
package sk.o2.radost.purchase.start.alternative

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

/**
 * The dialog's content must already be set when this is constructed, since every lookup runs in
 * the initializers.
 */
class PurchaseAlternativeStartDialogViewBinding(dialog: Dialog) : ViewBinding {
    val titleText: TextView = dialog.findViewById(R.id.dialogTitle)
    val firstParagraph: TextView = dialog.findViewById(R.id.dialogDescription1)
    val secondParagraph: TextView = dialog.findViewById(R.id.dialogDescription2)
    val thirdParagraph: TextView = dialog.findViewById(R.id.dialogDescription3)
    val fourthParagraph: TextView = dialog.findViewById(R.id.dialogDescription4)
    val confirmButton: Button = dialog.findViewById(R.id.dialogConfirmButton)
}
