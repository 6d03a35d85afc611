/*
 * Finds the contact-data screen's views by id once, at construction, and exposes them as typed
 * fields. The mobile and email inputs are ValidatingEditText. Some field names differ from the
 * layout ids they read.
 */
package sk.o2.radost.purchase.start

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.ValidatingEditText
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

internal class ContactDataViewBinding(view: View) : ViewBinding {

    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val headingText: TextView = view.findViewById(R.id.titleText)
    /**
     * Read from the layout's subtitleText id.
     */
    val descriptionText: TextView = view.findViewById(R.id.subtitleText)
    /**
     * Read from the layout's descriptionText id.
     */
    val hintText: TextView = view.findViewById(R.id.descriptionText)
    val msisdnInput: ValidatingEditText = view.findViewById(R.id.fieldMobile)

    val emailInput: ValidatingEditText = view.findViewById(R.id.fieldEmail)

    val errorText: TextView = view.findViewById(R.id.errorText)
    val submitButton: Button = view.findViewById(R.id.button)
}
