/*
 * Holds the title, the reason, and the retry and cancel buttons, each found by id in the inflated
 * error layout. The ids resolve from the onboarding module's R class, so the layout must define
 * all four.
 */
package sk.o2.registrationerror

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding

internal class FaceRecoErrorViewBinding(view: View) : ViewBinding {
    val retryButton: MaterialButton = view.findViewById(sk.o2.radost.onboarding.R.id.retryButton)
    val cancelButton: MaterialButton = view.findViewById(sk.o2.radost.onboarding.R.id.cancelButton)
    val titleTextView: TextView = view.findViewById(sk.o2.radost.onboarding.R.id.titleTextView)
    val reasonTextView: TextView = view.findViewById(sk.o2.radost.onboarding.R.id.reasonTextView)
}
