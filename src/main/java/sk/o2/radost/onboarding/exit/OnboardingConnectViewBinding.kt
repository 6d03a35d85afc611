/*
 * Looks up the onboarding connect dialog's views once and exposes them as typed fields, including
 * a validating MSISDN input.
 */
package sk.o2.radost.onboarding.exit

import sk.o2.radost.R
import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.ValidatingEditText

/**
 * Create this only after the dialog's content view is set, since every lookup runs in the
 * constructor.
 */
internal class OnboardingConnectViewBinding(view: Dialog) : ViewBinding {
    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    val messageTopTextView: TextView = view.findViewById(R.id.messageTopTextView)
    val chatButton: Button = view.findViewById(R.id.chatButton)
    val msisdnEditText: ValidatingEditText = view.findViewById(R.id.msisdnEditText)
    val primaryPositiveButton: Button = view.findViewById(R.id.primaryPositiveButton)
    val secondaryPositiveButton: Button = view.findViewById(R.id.secondaryPositiveButton)
}
