/*
 * Finds the root layout, the three text views and the additional-info container of a SimEsimBox
 * after that box has inflated its layout.
 */
package sk.o2.radost.purchase.simorderselection

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.base.ui.ViewBinding

internal class SimEsimBoxViewBinding(box: SimEsimBox) : ViewBinding {
    private val layout: ConstraintLayout = box.findViewById(R.id.layout)

    val titleView: TextView = box.findViewById(R.id.titleView)
    val subtitleView: TextView = box.findViewById(R.id.subtitleView)
    val captionView: TextView = box.findViewById(R.id.captionView)
    /**
     * SimEsimBox attaches its click listener to this container.
     */
    val additionalInfoContainer: LinearLayout = box.findViewById(R.id.additionalInfoContainer)
}
