/*
 * Looks up the bottom sheet's four text views by id in the dialog, once, at construction, so it
 * must be created only after the dialog's layout has been set.
 */
package sk.o2.ocr.ui.instructions

import android.app.Dialog
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.ocr.R

class OcrInfoViewBinding(dialog: Dialog) : ViewBinding {
    val titleTextView: TextView = dialog.findViewById(R.id.titleTextView)
    val contentBullet1TextView: TextView = dialog.findViewById(R.id.contentBullet1TextView)
    val contentBullet2TextView: TextView = dialog.findViewById(R.id.contentBullet2TextView)
    val contentBullet3TextView: TextView = dialog.findViewById(R.id.contentBullet3TextView)
}
