/*
 * Finds the views of the purchase "let's go" screen and forwards user actions to the Listener
 * given at construction. setup wires the continue button, the toolbar back behaviour and the close
 * image to that listener. bindTexts fills every text from string resources and numbers the three
 * bullets. The two methods touch separate concerns and can run in either order. clear leaves the
 * handlers attached.
 */
package sk.o2.radost.purchase.start.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.base.util.ext.setTextFromResource
import sk.o2.base.util.setHtmlFromResource
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar
import sk.o2.radost.base.ui.setBulletCount
import sk.o2.radost.base.ui.setBulletIndex
import sk.o2.scoped.Scoped

class PurchaseLetsGoViewBinding(view: View, private val listener: Listener) : ViewBinding, Scoped {

    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleText: TextView = view.findViewById(R.id.titleText)
    val subtitleText: TextView = view.findViewById(R.id.subtitleText)
    val bodyText: TextView = view.findViewById(R.id.bodyText)

    val bulletContainer: LinearLayout = view.findViewById(R.id.bulletContainer)
    val bulletOne: TextView = view.findViewById(R.id.bulletOne)
    val bulletTwo: TextView = view.findViewById(R.id.bulletTwo)
    val bulletThree: TextView = view.findViewById(R.id.bulletThree)
    val footnoteText: TextView = view.findViewById(R.id.footnoteText)
    val noteText: TextView = view.findViewById(R.id.noteText)

    val closeImage: ImageView = view.findViewById(R.id.close)
    val continueButton: Button = view.findViewById(R.id.button)

    /**
     * Each handler only calls the listener. setOnClickListener replaces any earlier click
     * listener, so calling setup again does not stack calls.
     */
    override fun setup() {
        continueButton.setOnClickListener { listener.onContinueClicked() }
        toolbar.setOnBackBehavior { listener.onBackClicked() }
        closeImage.setOnClickListener { listener.onCloseClicked() }
    }

    /**
     * There is nothing to release, because the binding keeps no state beyond the views and the
     * listener.
     */
    override fun clear() {}

    /**
     * Headings, body and button use plain text. The bullets, footnote and note go through
     * setHtmlFromResource so their resources can hold markup.
     */
    fun bindTexts() {
        titleText.setTextFromResource(R.string.purchase_letsgo_title)
        subtitleText.setTextFromResource(R.string.purchase_letsgo_subtitle)
        bodyText.setTextFromResource(R.string.purchase_letsgo_body)
        bulletOne.setHtmlFromResource(R.string.purchase_letsgo_bullet_one)
        bulletTwo.setHtmlFromResource(R.string.purchase_letsgo_bullet_two)
        bulletThree.setHtmlFromResource(R.string.purchase_letsgo_bullet_three)
        footnoteText.setHtmlFromResource(R.string.purchase_letsgo_footnote)
        noteText.setHtmlFromResource(R.string.purchase_letsgo_note)
        continueButton.setTextFromResource(R.string.purchase_letsgo_continue)

        // The container is given a count of 3, matching the indexes 0, 1 and 2 set on the three
        // bullets below.
        bulletContainer.setBulletCount(3)
        bulletOne.setBulletIndex(0)
        bulletTwo.setBulletIndex(1)
        bulletThree.setBulletIndex(2)
    }

    /**
     * The binding calls these methods only from the handlers registered in setup, one per user
     * action.
     */
    interface Listener {
        fun onContinueClicked()
        fun onCloseClicked()
        fun onBackClicked()
    }
}
