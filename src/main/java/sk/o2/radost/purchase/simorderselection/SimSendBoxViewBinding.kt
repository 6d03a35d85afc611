/*
 * Finds the root layout and the title and subtitle views of a SimSendBox after that box has
 * inflated its layout.
 */
package sk.o2.radost.purchase.simorderselection

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.base.ui.ViewBinding

internal class SimSendBoxViewBinding(box: SimSendBox) : ViewBinding {
    private val layout: ConstraintLayout = box.findViewById(R.id.layout)

    val titleView: TextView = box.findViewById(R.id.titleView)
    val subtitleView: TextView = box.findViewById(R.id.subtitleView)
}
