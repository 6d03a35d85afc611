/*
 * Holds a row that shows a text and a button, and hands clicks on that button to an
 * ExitClickListener. The row's text view is exposed for the adapter to fill.
 */
package sk.o2.radost.user.businessmessages.list.adapter

import lambdas.ExitClickListener
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.user.businessmessages.R
import sk.o2.radost.user.businessmessages.list.BusinessMessagesAdapterClickListener

internal class NotificationsDisabledViewHolder(view: View, clickListener: BusinessMessagesAdapterClickListener) : RecyclerView.ViewHolder(view) {
    internal val textView = view.findViewById<TextView>(R.id.textView)
    internal val button = view.findViewById<TextView>(R.id.button)

    init {
        // Built once per holder and given this holder and the adapter's click listener, so a click
        // can be tied back to this row.
        button.setOnClickListener(ExitClickListener(15, this, clickListener))
    }

    companion object {
        internal const val NOTIFICATIONS_DISABLED_VIEW_TYPE = 0
    }
}
