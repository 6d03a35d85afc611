/*
 * Holds the title, subtitle and icon views of one row, which the adapter fills in
 * onBindViewHolder. It also wires a row click that looks up the current item through itemGetter
 * and passes it to the listener.
 */
package sk.o2.radost.user.subscriberselection.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.R
import sk.o2.radost.user.subscriberselection.SubscriberSelectionItem

class SubscriberSelectionItemViewHolder(
    view: View,
    itemGetter: DiffAndItemFunction,
    onClickListener: SubscriberSelectionAdapter.OnClickListener
) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = view.findViewById(R.id.title)
    val subtitleView: TextView = view.findViewById(R.id.subtitle)
    val iconView: ImageView = view.findViewById(R.id.icon)

    init {
        itemView.setOnClickListener {
            // This can be NO_POSITION, for example after the row's item was removed, and indexing
            // with it would fail.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onClickListener.onClick(itemGetter(position) as SubscriberSelectionItem)
            }
        }
    }

    companion object {
        /**
         * Zero equals the view type RecyclerView uses when getItemViewType is not overridden, as
         * in this adapter.
         */
        const val DEFAULT_TYPE = 0
    }

}
