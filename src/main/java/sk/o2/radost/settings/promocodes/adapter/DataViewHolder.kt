/*
 * Holds a promo-code row's title and delete button. A tap on the button reports the DataItem at
 * the holder's current adapter position to onDataClicked.
 */
package sk.o2.radost.settings.promocodes.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.R
import sk.o2.radost.settings.promocodes.DataItem
import sk.o2.radost.settings.promocodes.Item

class DataViewHolder(
    view: View,
    itemGetter: (position: Int) -> Item,
    onClickListener: PromoCodesAdapter.OnClickListener,
) : RecyclerView.ViewHolder(view) {

    val title: TextView = view.findViewById(R.id.title)
    val deleteButton: ImageView = view.findViewById(R.id.deleteButton)

    init {
        deleteButton.setOnClickListener {
            val position = bindingAdapterPosition

            // NO_POSITION means the holder has no valid position at the moment, so the tap is
            // dropped.
            if (position != RecyclerView.NO_POSITION) {
                val item = itemGetter(position) as DataItem
                onClickListener.onDataClicked(item)
            }
        }
    }
}
