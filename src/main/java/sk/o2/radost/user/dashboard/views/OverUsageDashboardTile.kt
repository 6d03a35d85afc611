/*
 * A dashboard tile that shows an over-usage amount in euros and switches its tint, texts, image
 * and warning block between the None, Warning and Problem states. The stretched styleable flag is
 * read once in init. It chooses which of two layouts to inflate and whether the image padding in
 * the warning states keeps the default size or drops to zero. Init must inflate before binding is
 * created, because the binding finds child views by id. setState formats the amount, applies one
 * state branch, and remembers the state so that repeats are skipped.
 */
package sk.o2.radost.user.dashboard.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import sk.o2.base.util.ext.getColorFromAttr
import sk.o2.base.util.ext.setTextRes
import sk.o2.formatter.PriceFormatter
import sk.o2.radost.base.R
import sk.o2.radost.user.dashboard.Dashboard.OverUsageTile
import sk.o2.radost.dashboard.R as DashboardR

internal class OverUsageDashboardTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Bottom padding given to the sweets image in the None state.
     */
    @Px
    private val defaultBottomPadding: Int = resources.getDimensionPixelSize(R.dimen.dashboard_tile_padding_bottom)

    /**
     * Bottom padding given to the image in the Warning and Problem states. It starts equal to the
     * default and is set to zero in init when the tile is not stretched.
     */
    @Px
    private var highlightedBottomPadding: Int = resources.getDimensionPixelSize(R.dimen.dashboard_tile_padding_bottom)

    /**
     * Read from the stretched attribute, defaulting to false. It also decides whether the image
     * stays visible in the Problem state.
     */
    private val stretched: Boolean

    init {
        // The typed array must be recycled, so the finally block releases it even if reading the
        // attribute or inflating throws.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.OverUsageTariffView, 0, 0)
        try {
            stretched = array.getBoolean(R.styleable.OverUsageTariffView_stretched, false)
            val layoutRes = if (stretched) {
                DashboardR.layout.tile_over_usage_tariff_data
            } else {
                DashboardR.layout.tile_over_usage
            }
            // On the non-stretched layout, the warning states remove the image's bottom padding
            // entirely.
            if (!stretched) {
                highlightedBottomPadding = 0
            }
            View.inflate(context, layoutRes, this)
        } finally {
            array.recycle()
        }
    }

    /**
     * Created after init so the inflated children exist; the tint set here is the same one the
     * None branch of setState applies.
     */
    private val binding = OverUsageDashboardTileViewBinding(this).apply {
        background = context.getDrawable(R.drawable.ripple_background_box_outer)
        backgroundTintList = ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorPositive))
        title.setTextRes(R.string.dashboard_over_usage_tile_title)
        bottomContent.setTextRes(R.string.dashboard_over_usage_tile_bottom_content)
    }

    /**
     * Null until the first setState, so the first call always updates the views.
     */
    private var lastState: OverUsageTile? = null

    fun setState(state: OverUsageTile) {
        if (state == lastState) return

        // The amount is formatted the same way for every state; only price.value is shown, and the
        // euro sign goes into its own view.
        val price = PriceFormatter.format(state.amount, true)
        binding.apply {
            amount.text = price.value
            currency.text = "\u20ac"
        }

        // Each branch sets the tint, bottom content, image visibility and padding, and warning
        // block together, so switching from any state to another leaves none of the previous
        // state's settings behind.
        when (state) {
            is OverUsageTile.None -> binding.apply {
                backgroundTintList = ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorPositive))

                bottomContent.isVisible = true

                sweetsImage.isVisible = true
                sweetsImage.setPadding(paddingLeft, paddingTop, paddingRight, defaultBottomPadding)

                warningLayout.isVisible = false
            }
            is OverUsageTile.Warning -> binding.apply {
                backgroundTintList = ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorMarked))

                bottomContent.isVisible = false

                sweetsImage.isVisible = true
                sweetsImage.setPadding(paddingLeft, paddingTop, paddingRight, highlightedBottomPadding)

                warningLayout.isVisible = true
                warningTitle.setTextColor(context.getColorFromAttr(R.attr.textColorPrimary))
                warningMessage.setTextColor(context.getColorFromAttr(R.attr.textColorPrimary))

                warningTitle.setTextRes(R.string.dashboard_over_usage_tile_warning_title)
                warningMessage.setTextRes(R.string.dashboard_over_usage_tile_warning_message)
            }
            is OverUsageTile.Problem -> binding.apply {
                backgroundTintList = ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorNegative))

                bottomContent.isVisible = false

                // In the Problem state the image is shown only on the stretched layout.
                sweetsImage.isVisible = stretched
                sweetsImage.setPadding(paddingLeft, paddingTop, paddingRight, highlightedBottomPadding)

                warningLayout.isVisible = true
                warningTitle.setTextColor(context.getColorFromAttr(R.attr.textColorNegative))
                warningMessage.setTextColor(context.getColorFromAttr(R.attr.textColorNegative))

                warningTitle.setTextRes(R.string.dashboard_over_usage_tile_error_title)
                warningMessage.setTextRes(R.string.dashboard_over_usage_tile_error_message)
            }
        }

        lastState = state
    }
}
