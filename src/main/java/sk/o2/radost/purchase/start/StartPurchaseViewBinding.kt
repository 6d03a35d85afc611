/*
 * Finds the purchase start screen's views by id once, at construction, and exposes them as typed
 * fields. The screen has a toolbar, three text blocks, a button container, two bullet texts and
 * two buttons.
 */
package sk.o2.radost.purchase.start

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class StartPurchaseViewBinding(view: View) : ViewBinding {

    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleText: TextView = view.findViewById(R.id.titleText)
    val subtitleText: TextView = view.findViewById(R.id.subtitleText)
    val descriptionText: TextView = view.findViewById(R.id.descriptionText)

    val buttonContainer: LinearLayout = view.findViewById(R.id.buttonContainer)
    /**
     * Price and period are shown in the layout's bulletOne and bulletTwo views.
     */
    val priceText: TextView = view.findViewById(R.id.bulletOne)
    val periodText: TextView = view.findViewById(R.id.bulletTwo)

    /**
     * The primary button uses the plain button id.
     */
    val primaryButton: Button = view.findViewById(R.id.button)
    val secondaryButton: Button = view.findViewById(R.id.secondaryButton)
}
