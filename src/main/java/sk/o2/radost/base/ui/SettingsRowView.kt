/*
 * Builds a horizontal, vertically centred settings row that uses the theme's selectable item
 * background. Its icon and title come from the SettingsRowView XML attributes.
 */
package sk.o2.radost.base.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import sk.o2.radost.base.R
import uk.SettingsRowViewBinding

class SettingsRowView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

  init {
    inflate(getContext(), R.layout.settings_row, this)
    gravity = Gravity.CENTER_VERTICAL
    orientation = HORIZONTAL
    val value = TypedValue()
    context.theme.resolveAttribute(com.google.android.material.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
  }

  /**
   * Kotlin runs initializers in declaration order, so this binding is created after the first init
   * inflates the layout and before the second init uses it.
   */
  @JvmField
  val binding = SettingsRowViewBinding(this)

  fun setTitle(title: CharSequence?) {
    binding.title.text = title
  }

  init {
    val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsRowView, 0, 0)
    try {
      binding.icon.setImageDrawable(array.getDrawable(R.styleable.SettingsRowView_icon))
      setTitle(array.getString(R.styleable.SettingsRowView_title))
    } finally {
      // Recycling in finally returns the typed array even if reading an attribute throws.
      array.recycle()
    }
  }
}
