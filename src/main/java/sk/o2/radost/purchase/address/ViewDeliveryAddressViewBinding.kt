/*
 * Holds typed references to a toolbar, two texts, an AddressBox and two buttons, each found once
 * in the given root view.
 */
package sk.o2.radost.purchase.address

import android.view.View
import android.widget.Button
import android.widget.TextView

import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.AddressBox
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

internal class ViewDeliveryAddressViewBinding(view: View) : ViewBinding {

    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleText: TextView = view.findViewById(R.id.titleText)
    /**
     * Field names differ from ids here: this one reads headerText, and the buttons read saveButton
     * and skipButton.
     */
    val subtitleText: TextView = view.findViewById(R.id.headerText)
    val addressBox: AddressBox = view.findViewById(R.id.addressBox)
    val primaryButton: Button = view.findViewById(R.id.saveButton)
    val secondaryButton: Button = view.findViewById(R.id.skipButton)
}
