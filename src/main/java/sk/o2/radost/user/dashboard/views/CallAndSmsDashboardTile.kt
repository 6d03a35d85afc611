/*
 * A purple dashboard tile that shows either remaining call and SMS units out of a total, or an
 * unlimited label, depending on the state passed to setState. The constructor inflates the layout
 * before the binding looks up its child views. It then sets the background, tint and fixed texts
 * once. After that, setState only toggles visibility, fills in the numbers and swaps the sweets
 * image.
 */
package sk.o2.radost.user.dashboard.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import sk.o2.base.util.ext.setTextRes
import sk.o2.radost.dashboard.R
import sk.o2.radost.user.dashboard.Dashboard.CallAndSmsUsageTile
import sk.o2.text.Texts
import sk.o2.radost.base.R as BaseR

internal class CallAndSmsDashboardTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Inflation has to happen before the binding property below is initialized, because Kotlin
     * runs init blocks and property initializers in source order and the binding finds the
     * inflated children by id.
     */
    init { View.inflate(context, R.layout.tile_call_and_sms, this) }

    private val binding = CallAndSmsDashboardTileViewBinding(this).apply {
        background = context.getDrawable(BaseR.drawable.background_box_outer)
        backgroundTintList = ColorStateList.valueOf(context.getColor(BaseR.color.o2_purple))
        title.setTextRes(BaseR.string.dashboard_call_and_sms_tile_title)
        unlimitedUsage.setTextRes(BaseR.string.dashboard_call_and_sms_tile_unlimited_text)
        units.setTextRes(BaseR.string.dashboard_call_and_sms_tile_units_text)
    }

    /**
     * Holds the last state applied; it is null until the first call, so the first setState is
     * never skipped.
     */
    private var lastState: CallAndSmsUsageTile? = null

    fun setState(state: CallAndSmsUsageTile) {
        // Repeated identical states cause no view work; the check relies on CallAndSmsUsageTile's
        // equals.
        if (state == lastState) return

        // Unlimited and LimitedMissing are matched by equality and Limited by type; a state
        // matching none of them changes no views but is still stored as lastState.
        when {
            state == CallAndSmsUsageTile.Unlimited -> binding.apply {
                unlimitedUsage.isVisible = true
                usageValue.isVisible = false
                usageTotal.isVisible = false

                sweetsImage.setImageResource(BaseR.drawable.img_call_and_sms_tile_lolli)
            }
            state is CallAndSmsUsageTile.Limited -> binding.apply {
                // For example, remainingUnits 120 and totalUnits 300 show "120" here and the total
                // text formatted with "300".
                usageValue.text = state.remainingUnits.toString()
                usageTotal.text = Texts.stringWithArg(BaseR.string.dashboard_call_and_sms_tile_total_text, state.totalUnits.toString())
                unlimitedUsage.isVisible = false
                usageValue.isVisible = true
                usageTotal.isVisible = true

                sweetsImage.setImageResource(BaseR.drawable.img_call_and_sms_tile_candies)
            }
            state == CallAndSmsUsageTile.LimitedMissing -> binding.apply {
                // Uses the same visibility and image as Limited, with a dash for both the
                // remaining and the total values.
                usageValue.text = "-"
                usageTotal.text = Texts.stringWithArg(BaseR.string.dashboard_call_and_sms_tile_total_text, "-")
                unlimitedUsage.isVisible = false
                usageValue.isVisible = true
                usageTotal.isVisible = true

                sweetsImage.setImageResource(BaseR.drawable.img_call_and_sms_tile_candies)
            }
        }

        lastState = state
    }
}
