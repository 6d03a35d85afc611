/*
 * Resolves every port-in screen widget once, when the binding is built, so the view passed in must
 * already be inflated with all six ids; callers then use the fields instead of repeating lookups.
 */
package sk.o2.radost.settings.portin

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.base.ui.ValidatingEditText

class PortInViewBinding(view: View) : ViewBinding {
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val titleText: TextView = view.findViewById(R.id.title_text)
    val subtitleText: TextView = view.findViewById(R.id.subtitle_text)
    val phoneNumberInput: ValidatingEditText = view.findViewById(R.id.phone_number_input)
    val nextButton: Button = view.findViewById(R.id.next_button)
    val cancelButton: Button = view.findViewById(R.id.cancel_button)
}
