/*
 * Holds references to a toolbar, four texts and cancel and confirm buttons, each found once in the
 * given root view; a missing id or mismatched type makes construction throw.
 */
package sk.o2.radost.purchase.card

import android.view.View
import android.widget.Button
import android.widget.TextView

import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

internal class PurchaseCardViewBinding(view: View) : ViewBinding {
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleText: TextView = view.findViewById(R.id.titleText)
    val subtitleText: TextView = view.findViewById(R.id.headerText)
    val priceText: TextView = view.findViewById(R.id.priceText)
    val detailText: TextView = view.findViewById(R.id.detailText)
    val cancelButton: Button = view.findViewById(R.id.cancelButton)
    /**
     * Bound to the saveButton id, as subtitleText is bound to headerText.
     */
    val confirmButton: Button = view.findViewById(R.id.saveButton)
}
