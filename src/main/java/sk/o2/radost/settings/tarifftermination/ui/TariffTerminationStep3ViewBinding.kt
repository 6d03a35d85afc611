/*
 * Finds the title, message and confirm button views of the inflated step 3 layout by id once, when
 * the binding is built, and holds them as typed fields for the controller.
 */
package sk.o2.radost.settings.tarifftermination.ui

import android.view.View
import sk.o2.radost.R
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

class TariffTerminationStep3ViewBinding(view: View) : ViewBinding {

    val titleView: TextView = view.findViewById(R.id.tariff_termination_general_text_halign_center_title)
    val messageView: TextView = view.findViewById(R.id.tariff_termination_general_text_halign_center_message)
    val confirmButton: Button = view.findViewById(R.id.tariff_termination_general_button)

}
