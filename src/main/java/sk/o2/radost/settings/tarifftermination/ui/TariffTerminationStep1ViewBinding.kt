/*
 * Looks up the title and message text views and the next and cancel buttons by id once, when the
 * binding is created, so the controller can reuse them.
 */
package sk.o2.radost.settings.tarifftermination.ui

import android.view.View
import sk.o2.radost.R
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

class TariffTerminationStep1ViewBinding(view: View) : ViewBinding {
  val titleView: TextView = view.findViewById(R.id.tv_title)
  val messageView: TextView = view.findViewById(R.id.tv_message)
  val confirmButton: Button = view.findViewById(R.id.btn_next)
  val cancelButton: Button = view.findViewById(R.id.btn_cancel)
}
