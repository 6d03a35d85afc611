/*
 * Holds the views of the unlimited utilization tile. The title and the text in message1TextView
 * are set once here, and the messageText field wraps message1TextView. Binding only fills
 * usageText and symbolText with the formatted utilized amount.
 */
package sk.o2.radost.user.dashboard.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.setTextRes
import sk.o2.radost.dashboard.R

class UnlimitedDataUsageUtilizationViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById<TextView>(R.id.titleTextView).apply {
        setTextRes(sk.o2.radost.base.R.string.dashboard_data_usage_detail_tile_utilized_title)
    }
    val usageText: TextView = view.findViewById(R.id.usageTextView)
    val symbolText: TextView = view.findViewById(R.id.symbolTextView)
    val messageText: TextView = view.findViewById<TextView>(R.id.message1TextView).apply {
        setTextRes(sk.o2.radost.base.R.string.dashboard_data_usage_detail_tile_fup_text)
    }
}
