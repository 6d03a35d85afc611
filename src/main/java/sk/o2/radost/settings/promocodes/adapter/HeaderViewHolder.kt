/*
 * Holds the header row's title view, which the adapter fills with an HTML string resource.
 */
package sk.o2.radost.settings.promocodes.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.R

class HeaderViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = view.findViewById(R.id.headerTitle)
}
