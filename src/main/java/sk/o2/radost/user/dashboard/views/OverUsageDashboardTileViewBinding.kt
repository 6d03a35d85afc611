/*
 * Looks up the over-usage tile's child views by id at construction. The tile may inflate either of
 * two layouts and uses this same binding for both, so each layout needs to provide every one of
 * these ids.
 */
package sk.o2.radost.user.dashboard.views

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.dashboard.R

internal class OverUsageDashboardTileViewBinding constructor(tile: OverUsageDashboardTile) : ViewBinding {
    val title: TextView = tile.findViewById(R.id.titleTextView)
    val amount: TextView = tile.findViewById(R.id.amountTextView)
    val currency: TextView = tile.findViewById(R.id.currencyTextView)
    val sweetsImage: ImageView = tile.findViewById(R.id.sweetsImageView)
    val warningLayout: LinearLayout = tile.findViewById(R.id.warningLinearLayout)
    val warningTitle: TextView = tile.findViewById(R.id.warningTitleTextView)
    val warningMessage: TextView = tile.findViewById(R.id.warningMessageTextView)
    val bottomContent: TextView = tile.findViewById(R.id.bottomContentTextView)
}
