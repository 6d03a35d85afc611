/*
 * Looks up the screen's two titles, two subtitles and two buttons once, when the binding is
 * created.
 */
package sk.o2.attemptsexceeded

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding

/**
 * Every view must exist in the given layout when this is constructed, because lookups happen
 * eagerly in the field initialisers.
 */
internal class AttemptsExceededViewBinding(view: View) : ViewBinding {
    val errorTitleView: TextView = view.findViewById(R.id.errorTitleTextView)
    val errorSubtitleView: TextView = view.findViewById(R.id.errorSubtitleTextView)
    val alternativeFlowTitleView: TextView = view.findViewById(R.id.alternativeFlowTitle)
    val alternativeFlowSubtitleView: TextView = view.findViewById(R.id.alternativeFlowSubtitle)
    val alternativeFlowButton: Button = view.findViewById(R.id.alternativeFlowButton)
    val cancelButton: MaterialButton = view.findViewById(R.id.cancelButton)
}
