/*
 * Looks up the instruction screen's views from an inflated layout and exposes them as typed fields
 * for the controller to fill and wire up. Every lookup runs when the binding is constructed, so
 * the view must already contain each listed id with a matching view type.
 */
package sk.o2.facecapture.ui.instructions

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.facecapture.R
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class FaceCaptureInstructionsViewBinding(view: View): ViewBinding {
    /**
     * This is the clickable container around the consent note, separate from noteTextView, which
     * only holds its text.
     */
    val noteLayout: ConstraintLayout = view.findViewById(R.id.noteLayout)
    val agreeButton: MaterialButton = view.findViewById(R.id.agreeButton)
    val cancelButton: MaterialButton = view.findViewById(R.id.cancelButton)
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val headerTextView: TextView = view.findViewById(R.id.headerTextView)
    val instructionTextView: TextView = view.findViewById(R.id.instructionTextView)
    val explanationTextView: TextView = view.findViewById(R.id.explanationTextView)
    val contentBullet1TextView: TextView = view.findViewById(R.id.contentBullet1TextView)
    val contentBullet2TextView: TextView = view.findViewById(R.id.contentBullet2TextView)
    val contentBullet3TextView: TextView = view.findViewById(R.id.contentBullet3TextView)
    val contentBullet4TextView: TextView = view.findViewById(R.id.contentBullet4TextView)
    val noteTextView: TextView = view.findViewById(R.id.noteTextView)
}
