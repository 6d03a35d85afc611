/*
 * Looks up the failure screen's four views once, when the binding is constructed.
 */
package sk.o2.facecapture.ui.fail

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.onboarding.R

class FaceCaptureFailViewBinding(view: View) : ViewBinding {

    /**
     * If the layout lacks one of these ids, findViewById returns null and assigning it to a
     * non-null property throws at construction.
     */
    val retryButton: MaterialButton = view.findViewById(R.id.retryButton)
    val cancelButton: MaterialButton = view.findViewById(R.id.cancelButton)
    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    val reasonTextView: TextView = view.findViewById(R.id.reasonTextView)
}
