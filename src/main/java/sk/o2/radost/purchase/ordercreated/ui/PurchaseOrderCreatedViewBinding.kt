/*
 * Resolves the order-created screen's views once, from the given root, and keeps them as typed
 * properties. These are the curved progress toolbar, three text views and three buttons.
 */
package sk.o2.radost.purchase.ordercreated.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class PurchaseOrderCreatedViewBinding(view: View) : ViewBinding {
    // Toolbar
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)

    // Main Texts
    val titleView: TextView = view.findViewById(R.id.titleView)
    val subtitleView: TextView = view.findViewById(R.id.subtitleView)
    val detailView: TextView = view.findViewById(R.id.detailView)

    // Main Actions
    val primaryButton: Button = view.findViewById(R.id.primaryButton)
    /**
     * This view, actionButtonWithProgress, is a different view from primaryButton and is typed as
     * MaterialButton rather than a plain Button.
     */
    val materialButton: MaterialButton = view.findViewById(R.id.actionButtonWithProgress)

    val secondaryButton: Button = view.findViewById(R.id.secondaryButton)
}
