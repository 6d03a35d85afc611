/*
 * Binds the barcode result screen's views from a root view: a toolbar, the barcode and
 * confirmation validating fields, and a submit button.
 */
package sk.o2.radost.order.barcodescanner

import android.view.View
import android.widget.Button
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.base.ui.ValidatingEditText

class BarcodeScannerResultViewBinding(view: View) : ViewBinding {
  val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
  val barcodeField: ValidatingEditText = view.findViewById(R.id.barcodeField)
  val confirmationField: ValidatingEditText = view.findViewById(R.id.confirmationField)
  /**
   * The submit button comes from the layout id actionButton, not a submit-specific id.
   */
  val submitButton: Button = view.findViewById(R.id.actionButton)
}
