/*
 * A NestedScrollView that draws shadow drawables at its top and bottom edges while more content
 * can scroll in that direction. The top shadow comes only from the topShadow attribute. The bottom
 * one falls back to drop_shadow.
 */
package sk.o2.radost.base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import sk.o2.radost.base.R

class OverflowShadowNestedScrollView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
	NestedScrollView(context, attrs, defStyleAttr) {

	private val topShadow: Drawable?
	private val bottomShadow: Drawable?

	init {
		isHorizontalScrollBarEnabled = false
		isVerticalScrollBarEnabled = false

		// Clears the will-not-draw flag so this view takes part in drawing.
		setWillNotDraw(false)
		val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.OverflowShadowView, 0, 0)
		try {
			topShadow = attributes.getDrawable(R.styleable.OverflowShadowView_topShadow)
			bottomShadow =
				attributes.getDrawable(R.styleable.OverflowShadowView_bottomShadow)
					?: context.getDrawable(R.drawable.drop_shadow)
		} finally {
			attributes.recycle()
		}
	}

	override fun dispatchDraw(canvas: Canvas) {
		// The shadows are drawn after the children, so they appear above the content.
		super.dispatchDraw(canvas)
		topShadow?.run {
			// True while content above the visible area is hidden.
			if (canScrollVertically(-1)) {
				setBounds(0, scrollY, width, scrollY + intrinsicHeight)
				draw(canvas)
			}
		}
		bottomShadow?.run {
			if (canScrollVertically(1)) {
				// The bounds are offset by scrollY to stay on the visible edge. For example,
				// scrollY 300, height 800 and intrinsic height 12 give 1088 to 1100.
				setBounds(0, scrollY + height - intrinsicHeight, width, scrollY + height)
				draw(canvas)
			}
		}
	}
}
