/*
 * Holds the views of the zone 2 roaming data tile. Title and message are fixed strings set at
 * construction. The adapter fills usage and unit and shows either the progress bar or the renewal
 * button, never both. It also sets the button's label and enabled state from the tile's processing
 * flag.
 */
package sk.o2.radost.user.dashboard.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.setTextRes
import sk.o2.radost.dashboard.R
import sk.o2.radost.user.dashboard.views.UsageProgressBar

class Zone2RoamingDataUsageViewHolder(
    view: View,
    listener: Listener,
) : RecyclerView.ViewHolder(view) {

    val titleText: TextView = view.findViewById<TextView>(R.id.titleTextView).apply {
        setTextRes(sk.o2.radost.base.R.string.dashboard_zone_2_data_usage_detail_tile_title)
    }
    val messageText: TextView = view.findViewById<TextView>(R.id.message1TextView).apply {
        setTextRes(sk.o2.radost.base.R.string.dashboard_zone_2_data_usage_detail_tile_message)
    }
    val usageText: TextView = view.findViewById(R.id.usageTextView)
    val symbolText: TextView = view.findViewById(R.id.symbolTextView)
    val progressBar: UsageProgressBar = view.findViewById(R.id.usageProgressBar)
    val renewalButton: Button = view.findViewById<Button>(R.id.renewalButton).apply {
        setOnClickListener {
        }
    }

    interface Listener
}
