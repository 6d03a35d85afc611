/*
 * Finds the email verification screen's toolbar, title text, email input and action button once,
 * from the given view, and keeps them as typed properties.
 */
package sk.o2.radost.purchase.ordercreated.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.base.ui.ValidatingEditText

class PurchaseOrderCreatedVerifyEmailViewBinding(view: View) : ViewBinding {
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    /**
     * The title is read from the view with id detailView, so the layout must define that id.
     */
    val titleView: TextView = view.findViewById(R.id.detailView)
    val emailInput: ValidatingEditText = view.findViewById(R.id.emailInput)
    val actionButton: Button = view.findViewById(R.id.actionButtonWithProgress)
}
