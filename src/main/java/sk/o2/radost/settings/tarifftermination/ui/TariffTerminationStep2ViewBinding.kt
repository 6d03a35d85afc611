/*
 * Holds the popup's title, description and two buttons, each looked up by id once, in the
 * constructor, from the inflated view passed in.
 */
package sk.o2.radost.settings.tarifftermination.ui

import android.view.View
import sk.o2.radost.R
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

class TariffTerminationStep2ViewBinding(view: View) : ViewBinding {

	val titleView: TextView = view.findViewById(R.id.title_tariff_termination)
	val descriptionView: TextView = view.findViewById(R.id.description_tariff_termination)
	val confirmButton: Button = view.findViewById(R.id.confirm_button)
	val cancelButton: Button = view.findViewById(R.id.cancel_tariff_termination_button)
}
