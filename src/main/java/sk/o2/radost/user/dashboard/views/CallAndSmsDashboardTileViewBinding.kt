/*
 * Looks up the call and SMS tile's child views by id once, at construction, so the tile must have
 * inflated its layout first. The tile then reads these fields whenever its state changes.
 */
package sk.o2.radost.user.dashboard.views

import android.widget.ImageView
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.dashboard.R

internal class CallAndSmsDashboardTileViewBinding constructor(tile: CallAndSmsDashboardTile) : ViewBinding {
    val title: TextView = tile.findViewById(R.id.titleTextView)
    val unlimitedUsage: TextView = tile.findViewById(R.id.unlimitedUsageTextView)
    val usageValue: TextView = tile.findViewById(R.id.usageValueTextView)
    val usageTotal: TextView = tile.findViewById(R.id.usageTotalTextView)
    val sweetsImage: ImageView = tile.findViewById(R.id.sweetsImageView)
    val units: TextView = tile.findViewById(R.id.unitsTextView)
}
