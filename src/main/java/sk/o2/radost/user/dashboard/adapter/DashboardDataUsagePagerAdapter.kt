/*
 * Binds a list of data-usage tiles to pager pages, choosing one of four layouts and holders by
 * each tile's subtype. A tile kind maps to a layout resource id, and that one id serves as the
 * view type, the layout to inflate and the item id. onCreateViewHolder builds the holder for a
 * view type. onBindViewHolder then casts both holder and tile to the matching types and fills in
 * sizes, percentages, badges and messages.
 */
package sk.o2.radost.user.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.setTextRes
import sk.o2.formatter.DataSizeFormatter
import sk.o2.radost.base.R
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.Dashboard.DataUsageTile
import sk.o2.radost.user.dashboard.Dashboard.EuUsage
import sk.o2.radost.user.dashboard.Dashboard.Resets
import sk.o2.text.Texts

class DashboardDataUsagePagerAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read on every count, id and bind call; assigning a new list does not refresh anything, so
     * the caller must notify the adapter afterwards.
     */
    var tiles: List<Dashboard.DataUsageTile> = listOf()

    override fun getItemCount() = tiles.size

    init {
        // setHasStableIds throws once the adapter has observers, so it has to run at construction,
        // before a RecyclerView attaches.
        setHasStableIds(true)
    }

    /**
     * The id is the layout resource id of the tile's kind, so it follows the tile's type rather
     * than its position.
     */
    override fun getItemId(position: Int): Long = getItemViewType(position).toLong()
    /**
     * The when has no else, so it must cover every tile subtype, and a new subtype will not
     * compile until it gets a layout here.
     */
    override fun getItemViewType(position: Int): Int = when (tiles[position]) {
        is DataUsageTile.Limited -> limitedLayout
        is DataUsageTile.Zone2Roaming -> zone2RoamingLayout
        is DataUsageTile.UnlimitedUtilization -> unlimitedUtilizationLayout
        is DataUsageTile.UnlimitedNotice -> unlimitedNoticeLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout id, so it is inflated directly; false leaves attaching
        // to the parent to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return when (viewType) {
            limitedLayout -> LimitedDataUsageViewHolder(view)
            zone2RoamingLayout -> Zone2RoamingDataUsageViewHolder(view, object : Zone2RoamingDataUsageViewHolder.Listener {
            })
            unlimitedUtilizationLayout -> UnlimitedDataUsageUtilizationViewHolder(view)
            unlimitedNoticeLayout -> UnlimitedDataUsageNoticeViewHolder(view)
            else -> throw IllegalStateException("Unknown view type '$viewType'")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tile = tiles[position]
        // Holder and tile both derive from this position's view type, so the casts in each branch
        // match, and a mismatch would throw ClassCastException.
        when (getItemViewType(position)) {
            limitedLayout -> {
                holder as LimitedDataUsageViewHolder
                tile as DataUsageTile.Limited
                // The formatter splits a size into a number and a unit, which go into separate
                // text views.
                val remainingBytes = tile.remainingBytes
                val remainingDataSize = DataSizeFormatter.format(remainingBytes)
                holder.usageText.text = remainingDataSize.value
                holder.symbolText.text = remainingDataSize.unit

                val totalBytes = tile.totalBytes
                val totalDataSize = DataSizeFormatter.format(totalBytes)
                holder.message1Text.text = Texts.get(
                    R.string.dashboard_data_usage_detail_tile_total_text,
                    totalDataSize.toString()
                )

                val resets = tile.resets
                holder.badgeText.run {
                    // Holders are recycled, so both branches set visibility, or a badge from an
                    // earlier tile could stay visible; a reset count of 2 becomes the text "2".
                    when (resets) {
                        is Resets.WasReset -> {
                            visibility = View.VISIBLE
                            text = Texts.get(
                                R.string.dashboard_data_usage_detail_tile_extended_text,
                                resets.count.toString()
                            )
                        }

                        Resets.None -> {
                            visibility = View.GONE
                        }
                    }
                }

                // Share of data left, truncated toward zero: 750 of 1000 gives 0.75 * 100 = 75,
                // and 999 of 1000 gives 99.
                val percentage = ((remainingBytes.toFloat() / totalBytes) * 100).toInt()
                holder.usageProgressBar.progress = percentage

                // Hidden for None, remaining EU allowance formatted into the text for WithinLimit,
                // fixed string for OverLimit; each case sets visibility for the same recycling
                // reason as the badge.
                when (val euUsage = tile.euUsage) {
                    EuUsage.None -> holder.messageText.visibility = View.GONE
                    is EuUsage.WithinLimit -> holder.messageText.run {
                        visibility = View.VISIBLE
                        text = Texts.get(
                            R.string.dashboard_data_usage_detail_tile_within_limit_text,
                            DataSizeFormatter.format(euUsage.remainingEUBytes).toString()
                        )
                    }

                    EuUsage.OverLimit -> holder.messageText.run {
                        visibility = View.VISIBLE
                        setTextRes(R.string.dashboard_data_usage_detail_tile_over_limit_text)
                    }
                }
            }

            zone2RoamingLayout -> {
                holder as Zone2RoamingDataUsageViewHolder
                tile as DataUsageTile.Zone2Roaming
                val remainingBytes = tile.remainingBytes
                val remainingDataSize = DataSizeFormatter.format(remainingBytes)
                holder.usageText.text = remainingDataSize.value
                holder.symbolText.text = remainingDataSize.unit

                // Exactly one of progress bar and renewal button is visible; when the button
                // shows, the bar's progress is not updated.
                val showRenewalButton = tile.showRenewalButton
                val progressBar = holder.progressBar
                val renewalButton = holder.renewalButton
                if (showRenewalButton) {
                    // While processing, the button shows a processing label and is disabled; the
                    // other branch restores label and enabled state, since the holder may be
                    // reused.
                    if (tile.processing) {
                        renewalButton.run {
                            setTextRes(R.string.processing_button)
                            isEnabled = false
                        }
                    } else {
                        renewalButton.run {
                            setTextRes(R.string.dashboard_zone_2_data_usage_detail_tile_renewal_button)
                            isEnabled = true
                        }
                    }
                    progressBar.visibility = View.GONE
                    renewalButton.visibility = View.VISIBLE
                } else {
                    // Same truncated percentage as the limited tile, e.g. 300 of 1200 bytes left
                    // gives 25.
                    progressBar.progress =
                        (((remainingBytes.toFloat() / tile.totalBytes) * 100)).toInt()
                    progressBar.visibility = View.VISIBLE
                    renewalButton.visibility = View.GONE
                }
            }

            // Only the used amount changes per tile; the holder fixes the title and the other
            // text.
            unlimitedUtilizationLayout -> {
                holder as UnlimitedDataUsageUtilizationViewHolder
                tile as DataUsageTile.UnlimitedUtilization
                val utilizedDataSize = DataSizeFormatter.format(tile.utilizedBytes)
                holder.usageText.text = utilizedDataSize.value
                holder.symbolText.text = utilizedDataSize.unit
            }

            unlimitedNoticeLayout -> {
                holder as UnlimitedDataUsageNoticeViewHolder
                tile as DataUsageTile.UnlimitedNotice
                // Badge and EU message follow the same rules as the limited tile; this tile has no
                // sizes or progress to fill.
                val resets = tile.resets
                holder.badgeText.run {
                    when (resets) {
                        is Resets.WasReset -> {
                            visibility = View.VISIBLE
                            text = Texts.get(
                                R.string.dashboard_data_usage_detail_tile_extended_text,
                                resets.count.toString()
                            )
                        }

                        Resets.None -> {
                            visibility = View.GONE
                        }
                    }
                }


                when (val euUsage = tile.euUsage) {
                    EuUsage.None -> holder.messageText.visibility = View.GONE
                    is EuUsage.WithinLimit -> holder.messageText.run {
                        visibility = View.VISIBLE
                        text = Texts.get(
                            R.string.dashboard_data_usage_detail_tile_within_limit_text,
                            DataSizeFormatter.format(euUsage.remainingEUBytes).toString()
                        )
                    }

                    EuUsage.OverLimit -> holder.messageText.run {
                        visibility = View.VISIBLE
                        setTextRes(R.string.dashboard_data_usage_detail_tile_over_limit_text)
                    }
                }
            }

            else -> throw IllegalStateException("Unknown view type '${getItemViewType(position)}'")
        }
    }

    interface Listener
}
