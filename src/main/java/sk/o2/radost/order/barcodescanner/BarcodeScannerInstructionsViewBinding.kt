/*
 * Looks up the barcode scanner instructions screen's views by id from a root view: a curved
 * progress toolbar, title, subtitle, four step texts and an action button.
 */
package sk.o2.radost.order.barcodescanner

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class BarcodeScannerInstructionsViewBinding(view: View) : ViewBinding {
  /**
   * Every lookup runs when the binding is constructed, so the view must already be inflated with
   * these ids.
   */
  val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
  val instructionTitle: TextView = view.findViewById(R.id.instructionTitle)
  val instructionSubtitle: TextView = view.findViewById(R.id.instructionSubtitle)
  val instructionStep1: TextView = view.findViewById(R.id.instructionStep1)
  val instructionStep2: TextView = view.findViewById(R.id.instructionStep2)
  val instructionStep3: TextView = view.findViewById(R.id.instructionStep3)
  val instructionStep4: TextView = view.findViewById(R.id.instructionStep4)
  val actionButton: Button = view.findViewById(R.id.actionButton)
}
