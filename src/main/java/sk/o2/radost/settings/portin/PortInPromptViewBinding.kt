/*
 * Holds the prompt screen's views, looked up by id once when the binding is created. The two
 * options are plain Views used as click targets, and PortInPromptController reads these fields.
 */
package sk.o2.radost.settings.portin

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar

class PortInPromptViewBinding(view: View) : ViewBinding {
  val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
  val description: TextView = view.findViewById(R.id.description)
  val firstOption: View = view.findViewById(R.id.firstOption)
  val msisdnText: TextView = view.findViewById(R.id.msisdnText)
  val secondOption: View = view.findViewById(R.id.secondOption)
  val actionLabel: TextView = view.findViewById(R.id.actionLabel)
  val confirmButton: Button = view.findViewById(R.id.closeButton)
}
