/*
 * Custom ViewGroup that inflates a navigation button, a centred title and an action button, which
 * it reads back by child index 0, 1 and 2. Icon tints and title color come from styled attributes,
 * defaulting to white icons and the blacka50 title color. onMeasure narrows the title so that,
 * once centred, it clears the side buttons, and sizes the toolbar to the title's height. onLayout
 * centres the title and aligns the visible side buttons with it.
 */
package sk.o2.radost.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.max
import sk.o2.base.android.dp
import sk.o2.base.view.ext.setTextRes
import sk.o2.radost.base.R

class SimpleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Reserved on each side of the title, but only when neither side button is visible.
     */
    private val sidePadding = resources.getDimension(R.dimen.button_size)

    private val navigationButton: ImageView
    private val titleView: TextView
    val actionButton: ImageView

    init {
        inflate(context, R.layout.view_simple_toolbar, this)
        navigationButton = findViewById(R.id.navigation_button)
        titleView = findViewById(R.id.toolbar_title)
        actionButton = findViewById(R.id.action_button)

        // The TypedArray is recycled in finally, so it is returned even if reading a color throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar, defStyleAttr, defStyleRes)
        try {
            val defaultNavigationIconColor = context.getColor(R.color.white)
            val navigationIconColor = a.getColor(R.styleable.SimpleToolbar_navigationIconColor, defaultNavigationIconColor)

            val defaultActionIconColor = context.getColor(R.color.white)
            val actionIconColor = a.getColor(R.styleable.SimpleToolbar_actionIconColor, defaultActionIconColor)

            val defaultTitleColor = context.getColor(R.color.blacka50)
            val titleColor = a.getColor(R.styleable.SimpleToolbar_titleColor, defaultTitleColor)

            navigationButton.imageTintList = ColorStateList.valueOf(navigationIconColor)
            actionButton.imageTintList = ColorStateList.valueOf(actionIconColor)
            titleView.setTextColor(titleColor)
        } finally {
            a.recycle()
        }
    }

    var showNavigationButton: Boolean
        get() = navigationButton.visibility == VISIBLE
        set(show) {
            navigationButton.visibility = if (show) VISIBLE else GONE
        }

    fun setNavigationOnClickListener(click: () -> Unit) {
        navigationButton.setOnClickListener { click() }
    }

    var showActionButton: Boolean
        get() = actionButton.visibility == VISIBLE
        set(show) {
            actionButton.visibility = if (show) VISIBLE else GONE
        }

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * The getter always returns -1; only the setter has an effect, setting the title from a string
     * resource.
     */
    var localizedTitle: Int
        get() = -1
        set(titleRes) {
            titleView.setTextRes(titleRes)
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val height = bottom - top
        val width = right - left
        // Children are taken by index, so this relies on the inflated layout adding the navigation
        // button, the title and the action button in that order.
        val navigationChild = getChildAt(0)
        val titleChild = getChildAt(1) as TextView
        val actionChild = getChildAt(2)

        val labelWidth = titleChild.measuredWidth
        val labelHeight = titleChild.measuredHeight

        if (navigationChild.visibility == VISIBLE || actionChild.visibility == VISIBLE) {
            val sideStartWidth = navigationChild.measuredWidth
            val sideStartHeight = navigationChild.measuredHeight
            val sideEndWidth = actionChild.measuredWidth
            val sideEndHeight = actionChild.measuredHeight

            val sideStartY: Int
            val sideEndY: Int
            // For a multi-line title, the side buttons are centred on its first line. For example,
            // a first line spanning 0 to 40 with a paddingTop of 10 gives a centre of 30, so a 48
            // px button gets y = 6. The title's coordinates can serve as the toolbar's because
            // onMeasure makes the toolbar exactly as tall as the title.
            if (titleChild.lineCount > 1) {
                val firstLine = titleChild.layout.getLineTop(0) + titleChild.paddingTop
                val secondLine = titleChild.layout.getLineBottom(0) + titleChild.paddingTop
                val textCenterY = firstLine + (secondLine - firstLine) / 2f
                sideStartY = (textCenterY - sideStartHeight / 2f).toInt()
                sideEndY = (textCenterY - sideEndHeight / 2f).toInt()
            } else {
                val centerY = height / 2f
                sideStartY = (centerY - sideStartHeight / 2f).toInt()
                sideEndY = (centerY - sideEndHeight / 2f).toInt()
            }
            if (navigationChild.visibility == VISIBLE) {
                navigationChild.layout(0, sideStartY, sideStartWidth, sideStartY + sideStartHeight)
            }
            if (actionChild.visibility == VISIBLE) {
                // The action button sits 12 dp in from the right edge, while the navigation button
                // is flush with the left edge.
                val rightMargin = context.resources.dp(12f).toInt()
                actionChild.layout(
                    width - sideEndWidth - rightMargin,
                    sideEndY,
                    width - rightMargin,
                    sideEndY + sideEndHeight
                )
            }
        }
        // The title is centred on the full width whichever buttons are visible, which is why
        // onMeasure reserves equal space on both sides.
        val titleX = (width / 2f - labelWidth / 2f).toInt()
        val titleY = (height / 2f - labelHeight / 2f).toInt()
        titleChild.layout(titleX, titleY, titleX + labelWidth, titleY + labelHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This measured size is only provisional; setMeasuredDimension at the end replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val navigationChild = getChildAt(0)
        val titleChild = getChildAt(1)
        val actionChild = getChildAt(2)

        // The title is first measured with the parent's specs to get its natural width.
        measureChild(titleChild, widthMeasureSpec, heightMeasureSpec)

        val titleWidth = titleChild.measuredWidth
        if (navigationChild.visibility != VISIBLE && actionChild.visibility != VISIBLE) {
            // For example, with a width of 360, a sidePadding of 48 and a title of 300, the check
            // gives 396 > 360, so the title is forced to 264 with an unbounded height and wraps.
            if (titleWidth + 2f * sidePadding > width) {
                titleChild.measure(
                    MeasureSpec.makeMeasureSpec((width - 2f * sidePadding).toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
            }
        } else {
            measureChild(navigationChild, widthMeasureSpec, heightMeasureSpec)
            measureChild(actionChild, widthMeasureSpec, heightMeasureSpec)

            // The wider button is reserved on both sides, so the centred title clears either one.
            // For example, with a width of 360, a button of 48 and a title of 300, the check gives
            // 150 + 48 > 180, so the title gets 264.
            val sideButtonWidth = max(navigationChild.measuredWidth, actionChild.measuredWidth)
            if (titleWidth / 2f + sideButtonWidth > width / 2f) {
                titleChild.measure(
                    MeasureSpec.makeMeasureSpec(width - 2 * sideButtonWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
            }
        }
        // The height comes from the title alone, so the toolbar is exactly as tall as its title.
        setMeasuredDimension(width, titleChild.measuredHeight)
    }
}
