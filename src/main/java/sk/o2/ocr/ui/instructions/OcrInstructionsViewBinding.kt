/*
 * Resolves the instructions screen's views by id, once, from the inflated root view. It gives the
 * controller typed fields for the continue button, the progress toolbar, the header, instruction
 * and explanation texts, four bullets and the more-info link. It must be built only from a view
 * inflated with the matching layout.
 */
package sk.o2.ocr.ui.instructions

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.ocr.R
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class OcrInstructionsViewBinding(view: View) : ViewBinding {
    val continueButton: MaterialButton = view.findViewById(R.id.continueButton)
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)

    val headerTextView: TextView = view.findViewById(R.id.headerTextView)
    val instructionTextView: TextView = view.findViewById(R.id.instructionTextView)
    val explanationTextView: TextView = view.findViewById(R.id.explanationTextView)
    val contentBullet1TextView: TextView = view.findViewById(R.id.contentBullet1TextView)
    val contentBullet2TextView: TextView = view.findViewById(R.id.contentBullet2TextView)
    val contentBullet3TextView: TextView = view.findViewById(R.id.contentBullet3TextView)
    val contentBullet4TextView: TextView = view.findViewById(R.id.contentBullet4TextView)
    /**
     * Typed as TextView though it acts as a button, because the controller only sets its text and
     * a click listener on it.
     */
    val moreInfoButton: TextView = view.findViewById(R.id.moreInfoButton)
}
