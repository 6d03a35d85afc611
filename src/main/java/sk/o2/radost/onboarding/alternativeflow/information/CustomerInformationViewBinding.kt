/*
 * Holds typed references to a customer information form: a toolbar, a title and subtitle, name,
 * email and phone inputs, a contact street, city and zip block, country and state inputs, two
 * ConstraintLayout groups, and a submit button.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.ValidatingEditText
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class CustomerInformationViewBinding(view: View) : ViewBinding {

    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleView: TextView = view.findViewById(R.id.title)
    val subtitleView: TextView = view.findViewById(R.id.subtitle)
    val firstNameInput: ValidatingEditText = view.findViewById(R.id.firstNameInput)
    val lastNameInput: ValidatingEditText = view.findViewById(R.id.lastNameInput)
    val emailInput: ValidatingEditText = view.findViewById(R.id.emailInput)
    val phoneInput: ValidatingEditText = view.findViewById(R.id.phoneInput)
    /**
     * A Group applies its visibility to every view it references in the layout, so toggling it
     * shows or hides that set of inputs together.
     */
    val firstGroup: Group = view.findViewById(R.id.firstGroup)
    /**
     * These three inputs use contact-prefixed ids, which are different from the ids that
     * AddressViewBinding reads.
     */
    val streetInput: ValidatingEditText = view.findViewById(R.id.contactStreetInput)
    val cityInput: ValidatingEditText = view.findViewById(R.id.contactCityInput)
    val zipInput: ValidatingEditText = view.findViewById(R.id.contactZipInput)
    val secondGroup: Group = view.findViewById(R.id.secondGroup)
    val countryInput: ValidatingEditText = view.findViewById(R.id.countryInput)
    val stateInput: ValidatingEditText = view.findViewById(R.id.stateInput)
    val submitButton: Button = view.findViewById(R.id.submitButton)
}
