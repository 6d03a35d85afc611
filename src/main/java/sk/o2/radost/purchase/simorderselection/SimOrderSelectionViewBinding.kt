/*
 * Finds the order screen's toolbar and title, and its three option boxes, from an inflated view;
 * each box inflates its own children.
 */
package sk.o2.radost.purchase.simorderselection

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class SimOrderSelectionViewBinding(view: View) : ViewBinding {
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    private val layout: ConstraintLayout = view.findViewById(R.id.layout)

    val title: TextView = view.findViewById(R.id.title)
    /**
     * The views under these ids must match the declared box types for these lookups to succeed.
     */
    val esimBox: SimEsimBox = view.findViewById(R.id.esim_box)
    val sendBox: SimSendBox = view.findViewById(R.id.send_box)
    val retailBox: SimRetailBox = view.findViewById(R.id.retail_box)
}
