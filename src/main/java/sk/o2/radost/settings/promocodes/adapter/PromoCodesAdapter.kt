/*
 * Feeds a RecyclerView with header, trial, label, data and footer rows of promo-code settings. set
 * swaps in a Diff's new list and dispatches it. Each item maps to a layout id used as its view
 * type, which onCreateViewHolder inflates and onBindViewHolder fills. Label and data holders share
 * the OnClickListener and a getter for the current list.
 */
package sk.o2.radost.settings.promocodes.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.view.diff.Diff
import sk.o2.base.view.diff.dispatchDiff
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.R
import sk.o2.radost.base.ui.highlightText
import sk.o2.radost.settings.promocodes.DataItem
import sk.o2.radost.settings.promocodes.FooterItem
import sk.o2.radost.settings.promocodes.HeaderItem
import sk.o2.radost.settings.promocodes.Item
import sk.o2.radost.settings.promocodes.LabelItem
import sk.o2.radost.settings.promocodes.TrialItem
import sk.o2.text.Texts

class PromoCodesAdapter(activity: Activity, private val onClickListener: PromoCodesAdapter.OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(activity)
    /**
     * Only set replaces this list; every bind and click lookup reads it by position.
     */
    var items =
        emptyList<Item>()
        private set
    val differ = PromoCodesItemListDiffer { oldItem, newItem -> oldItem == newItem }
    /**
     * Bound reference to get, so a holder's click reads the list as it is at click time.
     */
    private val itemGetter = ::get

    internal fun get(index: Int) =
        items[index]

    // Replaces the shown items with the diff's list and notifies the adapter about the changes
    internal fun set(diff: Diff<Item>) {
        // Assigned before dispatching, so queries prompted by the dispatch see the new list.
        items = diff.newList
        dispatchDiff(diff)
    }

    /**
     * Header and trial are matched by equality and the others by type. A DataItem, for example,
     * yields R.layout.item_promo_codes_data, which is inflated as is.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        HeaderItem -> R.layout.item_promo_codes_header
        TrialItem -> R.layout.item_promo_trial
        is LabelItem -> R.layout.item_promo_codes_label
        is DataItem -> R.layout.item_promo_codes_data
        is FooterItem -> R.layout.item_promo_codes_footer
    }

    /**
     * Any view type that getItemViewType cannot return throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.item_promo_codes_header -> HeaderViewHolder(
            view = inflater.inflate(viewType, parent, false),
        )
        R.layout.item_promo_trial -> TrialViewHolder(
            view = inflater.inflate(viewType, parent, false),
        )
        R.layout.item_promo_codes_label -> LabelViewHolder(
            view = inflater.inflate(viewType, parent, false),
            itemGetter = itemGetter,
            onClickListener = onClickListener,
        )
        R.layout.item_promo_codes_data -> DataViewHolder(
            view = inflater.inflate(viewType, parent, false),
            itemGetter = itemGetter,
            onClickListener = onClickListener,
        )
        R.layout.item_promo_codes_footer -> FooterViewHolder(
            view = inflater.inflate(viewType, parent, false),
        )
        else -> error("Unknown view type '$viewType'")
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from items, not from the holder, so both must agree at this position or
        // the casts below throw.
        val viewType = getItemViewType(position)

        when {
            viewType == R.layout.item_promo_codes_header -> {
                holder as HeaderViewHolder
                holder.titleView.setHtmlText(R.string.promo_codes_title)
            }
            viewType == R.layout.item_promo_trial -> {
                holder as TrialViewHolder
                holder.trialTitle.setTextRes(R.string.promo_sim1_trial_item_title)
                holder.trialDescription.setTextRes(R.string.promo_sim1_trial_item_description)
            }
            viewType == R.layout.item_promo_codes_label -> {
                holder as LabelViewHolder
                val item = items[position] as LabelItem
                holder.labelView.setTextRes(item.titleRes)
            }
            viewType == R.layout.item_promo_codes_data -> {
                holder as DataViewHolder
                val item = items[position] as DataItem
                // The start drawable is the code icon, or none when codeIconRes is 0. The other
                // sides are cleared, so a recycled holder drops an old icon.
                holder.title.setCompoundDrawablesWithIntrinsicBounds(
                    if (item.codeIconRes != 0) {
                        holder.title.context.getDrawable(item.codeIconRes)
                    } else {
                        null
                    },
                    null,
                    null,
                    null,
                )
                holder.title.text = item.codeText
                holder.deleteButton.isVisible = item.showShare
            }
            viewType == R.layout.item_promo_codes_footer -> {
                holder as FooterViewHolder
                val item = items[position] as FooterItem
                // With no validToTimestamp nothing is set and the view keeps its existing text.
                // Otherwise the formatted date goes into the hint.
                item.validToTimestamp
                    ?.let { formatDayMonth(7, it) }
                    ?.let {
                        (holder.itemView as TextView).highlightText(
                            Texts.formatWithArg(
                                R.string.sim1_promo_code_apply_success_hint,
                                it,
                            ),
                            it,
                        )
                    }
            }
            else -> error("Unknown view type '$viewType'")
        }
    }

    /**
     * Receives delete taps from data rows and add taps from label rows, each with the tapped item.
     */
    interface OnClickListener {
        fun onDataClicked(item: DataItem)
        fun onLabelClicked(item: LabelItem)
    }
}
