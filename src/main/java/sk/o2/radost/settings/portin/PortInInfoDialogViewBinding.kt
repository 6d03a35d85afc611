/*
 * Finds the info sheet's views in the dialog once, at construction, so the dialog must already
 * hold its layout. PortInInfoDialog then reads these fields in setupBinding.
 */
package sk.o2.radost.settings.portin

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

class PortInInfoDialogViewBinding(dialog: Dialog) : ViewBinding {
  val title: TextView = dialog.findViewById(R.id.titleText)
  val text1: TextView = dialog.findViewById(R.id.text1)
  val text2: TextView = dialog.findViewById(R.id.text2)
  val text3: TextView = dialog.findViewById(R.id.text3)
  val text4: TextView = dialog.findViewById(R.id.text4)
  val text5: TextView = dialog.findViewById(R.id.link)
  val closeButton: Button = dialog.findViewById(R.id.closeButton)
}
