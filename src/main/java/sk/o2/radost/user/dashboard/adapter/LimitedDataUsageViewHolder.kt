/*
 * Holds the views of a limited data tile, looked up once when the holder is built, so each bind
 * only sets values. The adapter's bind fills the usage, total, badge, EU message and progress bar
 * for each tile. The title is set here because it is the same for every tile.
 */
package sk.o2.radost.user.dashboard.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.setTextRes
import sk.o2.radost.dashboard.R
import sk.o2.radost.user.dashboard.views.UsageProgressBar

class LimitedDataUsageViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById<TextView>(R.id.titleTextView).apply {
        setTextRes(sk.o2.radost.base.R.string.dashboard_data_usage_detail_tile_title)
    }
    val usageText: TextView = view.findViewById(R.id.usageTextView)
    val symbolText: TextView = view.findViewById(R.id.symbolTextView)
    val message1Text: TextView = view.findViewById(R.id.message1TextView)
    val messageText: TextView = view.findViewById(R.id.messageTextView)
    val badgeText: TextView = view.findViewById(R.id.badgeTextView)
    val usageProgressBar: UsageProgressBar = view.findViewById(R.id.usageProgressBar)
}
