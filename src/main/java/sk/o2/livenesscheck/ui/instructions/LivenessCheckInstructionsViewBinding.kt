/*
 * Looks up each view of the liveness instructions layout once, when the binding is built, so the
 * controller can set texts and listeners without repeated lookups.
 */
package sk.o2.livenesscheck.ui.instructions

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.livenesscheck.R
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

/**
 * The given view must contain every id below with a matching type. Each field is non-null, so a
 * missing id or a wrong view type makes the constructor throw.
 */
class LivenessCheckInstructionsViewBinding(view: View) : ViewBinding {
    val headerTextView: TextView = view.findViewById(R.id.headerTextView)
    val instructionTextView: TextView = view.findViewById(R.id.instructionTextView)
    val explanationTextView: TextView = view.findViewById(R.id.explanationTextView)
    val contentBullet1TextView: TextView = view.findViewById(R.id.contentBullet1TextView)
    val contentBullet2TextView: TextView = view.findViewById(R.id.contentBullet2TextView)
    val contentBullet3TextView: TextView = view.findViewById(R.id.contentBullet3TextView)
    val agreeButton: MaterialButton = view.findViewById(R.id.agreeButton)
    val cancelButton: MaterialButton = view.findViewById(R.id.cancelButton)
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
}
