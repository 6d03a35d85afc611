/*
 * Finds the retry and cancel buttons and the title and reason texts once, at construction. The ids
 * come from the onboarding R, so the layout must define them with matching view types.
 */
package sk.o2.livenesscheck.ui.fail

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.onboarding.R

public class LivenessCheckFailViewBinding(view: View) : ViewBinding {
    public val retryButton: MaterialButton = view.findViewById(R.id.retryButton)

    public val cancelButton: MaterialButton = view.findViewById(R.id.cancelButton)

    public val titleTextView: TextView = view.findViewById(R.id.titleTextView)

    public val reasonTextView: TextView = view.findViewById(R.id.reasonTextView)
}
