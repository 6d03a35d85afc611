/*
 * Shows the differ's current list as date headers and blocked call rows in a RecyclerView. Each
 * item's class picks a layout id, and that id also serves as the view type. onCreateViewHolder
 * inflates that layout into the matching holder. onBindViewHolder then casts the holder and the
 * item back by the same id to fill in the text.
 */
package sk.o2.quasavel.ui.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sk.o2.quasavel.R
import sk.o2.quasavel.ui.list.BlockedCallItem
import sk.o2.quasavel.ui.list.QuasaVelItemsListDiffer
import sk.o2.quasavel.ui.list.DateItem
import sk.o2.quasavel.ui.list.Item
import sk.o2.formatter.formatDayMonth
import sk.o2.formatter.formatted
import sk.o2.formatter.formatTime

internal class QuasaVelAdapter(activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    // Layout resources double as view types
    val dateViewType = R.layout.call_blocker_date_item
    val blockedCallViewType = R.layout.call_blocker_blocked_call_item
    val differ = QuasaVelItemsListDiffer { oldItem, newItem -> oldItem == newItem }

    /** The differ's current list: the rows shown once its last diff was dispatched. */
    val items: List<Item> get() = differ.currentList.orEmpty()

    override fun getItemCount() = items.size

    /**
     * This compiles without an else only because the compiler sees these two classes as every Item
     * case, so a new subtype needs a layout here and a branch in both methods below.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is DateItem -> dateViewType
        is BlockedCallItem -> blockedCallViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts rely on onCreateViewHolder having built the holder for this same view type.
        when (getItemViewType(position)) {
            dateViewType -> {
                holder as DateViewHolder
                val dateItem = items[position] as DateItem

                (holder.itemView as TextView).text = formatDayMonth(3, dateItem.timestamp)
            }
            blockedCallViewType -> {
                holder as BlockedCallViewHolder
                val blockedItem = items[position] as BlockedCallItem

                holder.numberView.text = blockedItem.record.msisdn.formatted
                holder.dateView.text = formatTime(blockedItem.record.timestamp)
            }
        }
    }

    /**
     * Any id other than the two layouts throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        dateViewType -> {
            // Passing false keeps the view unattached so RecyclerView can add it, while parent
            // still supplies the layout params.
            val view = inflater.inflate(viewType, parent, false)

            DateViewHolder(view)
        }
        blockedCallViewType -> {
            val view = inflater.inflate(viewType, parent, false)

            BlockedCallViewHolder(view)
        }
        else -> error("Unknown viewType '$viewType'")
    }
}
