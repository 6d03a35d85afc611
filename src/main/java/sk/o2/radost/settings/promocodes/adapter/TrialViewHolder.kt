/*
 * Holds the trial row's title and description views. The adapter fills both with fixed string
 * resources when binding.
 */
package sk.o2.radost.settings.promocodes.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.R

class TrialViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    val trialTitle: TextView = view.findViewById(R.id.trialItemTitle)
    val trialDescription: TextView = view.findViewById(R.id.trialItemDescription)
}
