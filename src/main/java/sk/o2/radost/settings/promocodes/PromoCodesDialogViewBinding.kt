/*
 * Finds the info dialog's image, title and body views in the dialog when constructed; a missing id
 * fails right there.
 */
package sk.o2.radost.settings.promocodes

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class PromoCodesDialogViewBinding(dialog: Dialog) : ViewBinding {
    val imageView: ImageView = dialog.findViewById(R.id.imageView)
    val titleText: TextView = dialog.findViewById(R.id.titleText)
    val bodyText: TextView = dialog.findViewById(R.id.bodyText)
}
