/*
 * Holds the views of the unlimited notice tile. Title and usage text are fixed resources set once
 * at construction, so binding changes only the badge and message, which the adapter shows or hides
 * for each tile.
 */
package sk.o2.radost.user.dashboard.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.setTextRes
import sk.o2.radost.dashboard.R

class UnlimitedDataUsageNoticeViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById<TextView>(R.id.titleTextView).apply {
        setTextRes(sk.o2.radost.base.R.string.dashboard_data_usage_detail_tile_unlimited_title)
    }
    val usageText: TextView = view.findViewById<TextView>(R.id.usageTextView).apply {
        setTextRes(sk.o2.radost.base.R.string.dashboard_call_and_sms_tile_unlimited_text)
    }
    val messageText: TextView = view.findViewById(R.id.messageTextView)
    val badgeText: TextView = view.findViewById(R.id.badgeTextView)
}
