/*
 * Binds one business-message row of a RecyclerView and turns a tap on the row into a call of the
 * click listener with that message's id. The holder exposes its three text views for the adapter
 * to fill. On a tap, the nested listener asks the supplied item getter for the message at the
 * holder's current position. A top-level extension maps a message category to its localized label.
 */
package sk.o2.radost.user.businessmessages.list.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.businessmessages.BusinessMessage
import sk.o2.radost.user.businessmessages.R
import sk.o2.radost.user.businessmessages.list.BusinessMessagesAdapterClickListener
import sk.o2.text.Texts
import sk.o2.radost.base.R as BaseR

internal class MessageViewHolder(
    view: View,
    itemGetter: (Int) -> BusinessMessage,
    clickListener: BusinessMessagesAdapterClickListener
) : RecyclerView.ViewHolder(view) {

    internal val titleText: TextView = view.findViewById(R.id.titleTextView)
    internal val categoryText: TextView = view.findViewById(R.id.categoryTextView)
    internal val bodyText: TextView = view.findViewById(R.id.bodyTextView)

    init {
        // Attached once when the holder is built, so the listener holds no particular message and
        // looks one up on every click.
        itemView.setOnClickListener(MessageClickListener(this, clickListener, itemGetter))
    }

    private class MessageClickListener(
        private val viewHolder: MessageViewHolder,
        private val clickListener: BusinessMessagesAdapterClickListener,
        private val itemGetter: Function1<Int, BusinessMessage>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Read at click time because the holder's position can change after it was bound; it
            // is NO_POSITION while the item is being removed or is not yet laid out.
            val adapterPosition = viewHolder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val message: BusinessMessage = itemGetter(adapterPosition)
                clickListener(message.id)
            }
        }
    }

    companion object {
        internal const val MESSAGE_VIEW_TYPE = 0
    }
}

/**
 * Six categories map to strings fetched through Texts.get each time this is called; any other
 * category falls to the else branch.
 */
fun BusinessMessage.Category.toLabel(): String = when (this) {
    BusinessMessage.Category.USAGE   -> Texts.get(BaseR.string.notifications_label_usage)
    BusinessMessage.Category.ORDER   -> Texts.get(BaseR.string.notifications_label_order)
    BusinessMessage.Category.NEWS    -> Texts.get(BaseR.string.notifications_label_news)
    BusinessMessage.Category.PROVIDER_RA -> Texts.get(BaseR.string.notifications_label_provider_ra)
    BusinessMessage.Category.PAYMENT -> Texts.get(BaseR.string.notifications_label_payment)
    BusinessMessage.Category.CODE    -> Texts.get(BaseR.string.notifications_label_code)
    else    -> ""
}
