/*
 * Holds references to two MaterialButtons and the title and message texts, each looked up once
 * from the given root view; a missing id or mismatched type makes construction throw.
 */
package sk.o2.radost.purchase.interruption.orderexecution

import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import sk.o2.base.ui.ViewBinding

internal class PurchaseExistingViewBinding(view: View) : ViewBinding {
    val primaryButton: MaterialButton = view.findViewById(R.id.primaryButton)
    val secondaryButton: MaterialButton = view.findViewById(R.id.secondaryButton)
    val titleText: TextView = view.findViewById(R.id.titleText)
    val messageText: TextView = view.findViewById(R.id.messageText)
}
