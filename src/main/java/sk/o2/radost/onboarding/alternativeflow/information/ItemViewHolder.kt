/*
 * Shows one list row in a text view and forwards taps on it to the click listener along with that
 * row's item.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View, val itemGetter: (RecyclerView.ViewHolder) -> Item?, val clickListener: CountriesAdapter.ClickListener) : RecyclerView.ViewHolder(view) {

    val textView = view.findViewById<TextView>(R.id.text)

    val drawable: Drawable? = view.context.getDrawable(R.drawable.check_circle_mint)

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        textView.setOnClickListener {
            // The item is looked up when the tap happens, so a recycled holder reports its current
            // item, and a null result drops the tap.
            itemGetter(this)?.let { item ->
                clickListener.onItemClick(item)
            }
        }
    }

}
