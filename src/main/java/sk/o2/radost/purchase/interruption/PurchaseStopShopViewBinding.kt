/*
 * Holds references to a title text, a message text and a close button, each looked up once from
 * the given root view.
 */
package sk.o2.radost.purchase.interruption

import android.view.View
import android.widget.Button
import android.widget.TextView

import sk.o2.base.ui.ViewBinding

internal class PurchaseStopShopViewBinding(view: View) : ViewBinding {
    val titleText: TextView = view.findViewById(R.id.titleText)
    val messageText: TextView = view.findViewById(R.id.messageText)
    val closeButton: Button = view.findViewById(R.id.closeButton)
}
