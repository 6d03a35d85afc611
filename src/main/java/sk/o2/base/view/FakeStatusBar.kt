/*
 * A view whose measured height is the top system window inset. Attaching requests insets,
 * onApplyWindowInsets stores the top value, and onMeasure uses that value as the height while
 * keeping the width from the spec size.
 */
package sk.o2.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

class FakeStatusBar : View {
  /**
   * Stays 0 until insets arrive, and storing a new value does not itself request a new layout.
   */
  var statusBarHeight = 0

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    requestApplyInsets()
  }

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    statusBarHeight = insets.systemWindowInsetTop
    return super.onApplyWindowInsets(insets)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val realWidth = MeasureSpec.getSize(widthMeasureSpec)

    // Keep the measured width and use the status bar height as our height
    setMeasuredDimension(realWidth, statusBarHeight)
  }
}
