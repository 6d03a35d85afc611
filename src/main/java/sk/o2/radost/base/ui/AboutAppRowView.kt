/*
 * A horizontal LinearLayout row that inflates its own layout into itself and sets its padding,
 * background and tint. The title comes from the AboutAppRowView styleable attributes when the view
 * is built, and setTitle can replace it later.
 */
package sk.o2.radost.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import sk.o2.radost.base.R

class AboutAppRowView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
	LinearLayout(context, attrs, defStyleAttr) {

	private val binding: AboutAppRowViewBinding

	init {
		val horizontalPadding = resources.getDimensionPixelSize(sk.o2.radost.base.R.dimen.row_view_horizontal_padding)
		val verticalPadding = resources.getDimensionPixelSize(sk.o2.radost.base.R.dimen.row_view_vertical_padding)

		// Inflation has to run before the binding is created, because AboutAppRowViewBinding looks
		// up R.id.title inside this view.
		View.inflate(context, R.layout.about_app_row_view, this)

		gravity = Gravity.CENTER_VERTICAL
		orientation = HORIZONTAL
		setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
		setBackgroundResource(R.drawable.theme_aware_selectable_item_background)
		backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.white_75))

		binding = AboutAppRowViewBinding(this)
		// Passing defStyleAttr lets a theme attribute supply a default title when the XML sets
		// none.
		val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AboutAppRowView, defStyleAttr, 0)
		// The TypedArray is recycled in finally, so it is released even if reading the title
		// throws.
		try {
			binding.title.text = attributes.getString(R.styleable.AboutAppRowView_title)
		} finally {
			attributes.recycle()
		}
	}

	fun setTitle(text: CharSequence?) {
		binding.title.text = text
	}

}
