/*
 * Holds the views of the purchase-done screen: seven text views and the primary button. Each is
 * looked up by id from the given root view when the binding is built.
 */
package sk.o2.radost.purchase.done

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.R

/**
 * All lookups run in the constructor, so the root view must already contain every id when the
 * binding is created.
 */
class PurchaseDoneViewBinding(view: View) : ViewBinding {
    val title: TextView = view.findViewById(R.id.titleTextView)
    val subtitle: TextView = view.findViewById(R.id.subtitleTextView)
    val contentBullet1: TextView = view.findViewById(R.id.contentBullet1TextView)
    val contentBullet2: TextView = view.findViewById(R.id.contentBullet2TextView)
    val contentBullet3: TextView = view.findViewById(R.id.contentBullet3TextView)
    val phoneNumberLabel: TextView = view.findViewById(R.id.phoneNumberLabelTextView)
    val phoneNumberValue: TextView = view.findViewById(R.id.phoneNumberValueTextView)
    val content: TextView = view.findViewById(R.id.contentTextView)
    val primaryPositiveButton: Button = view.findViewById(R.id.primaryPositiveButton)
}
