/*
 * Holds typed references to an address form: a curved progress toolbar, a title and subtitle, five
 * ValidatingEditText inputs for street, city, zip, house number and additional info, and a submit
 * button.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.ValidatingEditText
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

/**
 * Every id must exist in the view passed in, because each property is declared non-null and is
 * resolved once, in the constructor.
 */
class AddressViewBinding(view: View) : ViewBinding {

    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleView: TextView = view.findViewById(R.id.title)
    val subtitleView: TextView = view.findViewById(R.id.subtitle)
    val streetInput: ValidatingEditText = view.findViewById(R.id.streetInput)
    val cityInput: ValidatingEditText = view.findViewById(R.id.cityInput)
    val zipInput: ValidatingEditText = view.findViewById(R.id.zipInput)
    val houseNumberInput: ValidatingEditText = view.findViewById(R.id.houseNumberInput)
    val additionalInfoInput: ValidatingEditText = view.findViewById(R.id.additionalInfoInput)
    val submitButton: Button = view.findViewById(R.id.submitButton)
}
