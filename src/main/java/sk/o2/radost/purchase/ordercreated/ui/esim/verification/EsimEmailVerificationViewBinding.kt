/*
 * Resolves the eSIM email verification screen's views once, from the given root, and keeps them as
 * typed properties. These are the curved progress toolbar, a title and detail text, and three
 * buttons. Property names differ from some view ids, so check the id when changing the layout.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class EsimEmailVerificationViewBinding(view: View) : ViewBinding {
    // Toolbar
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)

    // Main Texts
    val titleView: TextView = view.findViewById(R.id.titleView)
    val detailView: TextView = view.findViewById(R.id.detailView)

    // Main Actions
    val actionButton: Button = view.findViewById(R.id.primaryButton)
    /**
     * The actionButton property above holds the view with id primaryButton, while this property
     * holds the separate actionButtonWithProgress view.
     */
    val materialButton: MaterialButton = view.findViewById(R.id.actionButtonWithProgress)

    val secondaryButton: Button = view.findViewById(R.id.secondaryButton)
}
