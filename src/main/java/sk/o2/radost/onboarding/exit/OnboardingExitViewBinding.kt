/*
 * Looks up the onboarding exit dialog's views once and exposes them as typed text and button
 * fields.
 */
package sk.o2.radost.onboarding.exit

import sk.o2.radost.R
import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding

/**
 * Construct this only after the dialog's content view is set, because every field is resolved in
 * the constructor.
 */
internal class OnboardingExitViewBinding(view: Dialog) : ViewBinding {
    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    val messageTopTextView: TextView = view.findViewById(R.id.messageTopTextView)
    val connectionMethodButton: Button = view.findViewById(R.id.connectionMethodButton)
    val messageBottomTextView: TextView= view.findViewById(R.id.messageBottomTextView)
    val primaryNegativeButton: Button= view.findViewById(R.id.primaryNegativeButton)
    val secondaryNegativeButton: Button = view.findViewById(R.id.secondaryNegativeButton)
}
