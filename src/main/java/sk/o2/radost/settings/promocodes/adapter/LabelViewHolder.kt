/*
 * Holds a label row's text and wires its add button. A tap reports the LabelItem at the holder's
 * current position to onLabelClicked.
 */
package sk.o2.radost.settings.promocodes.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.R
import sk.o2.radost.settings.promocodes.Item
import sk.o2.radost.settings.promocodes.LabelItem

class LabelViewHolder(
    view: View,
    itemGetter: (position: Int) -> Item,
    onClickListener: PromoCodesAdapter.OnClickListener,
) : RecyclerView.ViewHolder(view) {

    val labelView: TextView = view.findViewById(R.id.label)

    init {
        val addPromoCode: ImageView = view.findViewById(R.id.addPromoCodeButton)
        addPromoCode.setOnClickListener {
            val position = bindingAdapterPosition

            if (position != RecyclerView.NO_POSITION) {
                // The cast assumes a label row sits at this position. The add button is kept only
                // by its listener, not as a field.
                val item = itemGetter(position) as LabelItem
                onClickListener.onLabelClicked(item)
            }
        }
    }
}
