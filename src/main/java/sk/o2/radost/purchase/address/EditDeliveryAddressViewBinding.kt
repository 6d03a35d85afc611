/*
 * Holds typed references to a toolbar, a header text, four ValidatingEditText fields and a save
 * button, each looked up once from the given root view; a missing id or a view of another type
 * makes construction throw.
 */
package sk.o2.radost.purchase.address

import android.view.View
import android.widget.Button
import android.widget.TextView

import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.base.ui.ValidatingEditText

internal class EditDeliveryAddressViewBinding(view: View) : ViewBinding {

    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val headerText: TextView = view.findViewById(R.id.headerText)
    val streetField: ValidatingEditText = view.findViewById(R.id.streetField)
    val cityField: ValidatingEditText = view.findViewById(R.id.cityField)
    val postalCodeField: ValidatingEditText = view.findViewById(R.id.postalCodeField)
    val countryField: ValidatingEditText = view.findViewById(R.id.countryField)
    val saveButton: Button = view.findViewById(R.id.saveButton)
}
