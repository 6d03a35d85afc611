/*
 * Shows subscriber items in a RecyclerView, one row each, and sends row clicks to onClickListener
 * through the view holder. The list lives in items. A mode-0 DiffAndItemFunction replaces it and
 * dispatches the diff, while itemGetter reads it back by position when a row is clicked.
 */
package sk.o2.radost.user.subscriberselection.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.R
import sk.o2.radost.user.subscriberselection.SubscriberSelectionItem

class SubscriberSelectionAdapter(
    activity: Activity,
    val onClickListener: OnClickListener
) : RecyclerView.Adapter<SubscriberSelectionItemViewHolder>() {

    /**
     * The lambda treats two items with equal ids as the same entry.
     */
    val differ = SubscriberSelectionItemListDiffer { old, new -> old.id == new.id }
    private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)

    // resolves the item at a given adapter position
    val itemGetter = DiffAndItemFunction(this, 1)

    /**
     * Replace this only together with a change notification, as DiffAndItemFunction does, or
     * RecyclerView's idea of the list falls out of step.
     */
    var items: List<SubscriberSelectionItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SubscriberSelectionItemViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.contactName
        holder.subtitleView.text = item.tariffName
        // isGone removes the subtitle from the layout when the tariff name is empty.
        holder.subtitleView.isGone = item.tariffName.isEmpty()
        // isInvisible hides the icon but keeps its space, so selected and unselected rows line up.
        holder.iconView.isInvisible = !item.selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriberSelectionItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = layoutInflater.inflate(R.layout.item_subscriber_selection, parent, false)

        return SubscriberSelectionItemViewHolder(view, itemGetter, onClickListener)
    }

    fun interface OnClickListener {
        fun onClick(item: SubscriberSelectionItem)
    }

}
