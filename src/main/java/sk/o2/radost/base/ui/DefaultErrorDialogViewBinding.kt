/*
 * Looks up the error dialog's title, message and button by id. The button is the view with id
 * secondButton.
 */
package sk.o2.radost.base.ui

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.R

class DefaultErrorDialogViewBinding internal constructor(dialog: Dialog) : ViewBinding {
	val title: TextView = dialog.findViewById(R.id.title)
	val message: TextView = dialog.findViewById(R.id.message)
	val button: Button = dialog.findViewById(R.id.secondButton)
}
