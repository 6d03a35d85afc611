/*
 * A LinearLayout that pads itself by the system window insets and paints bars over the top and
 * bottom inset areas, delegating both jobs to an InsetHelper. Construction reads the XML flags and
 * colors and remembers the padding that super applied. Each insets pass adds the enabled insets to
 * that base. The setters change flags or colors and then trigger a new pass or a redraw.
 */
package sk.o2.base.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class InsetLinearLayout : LinearLayout, InsetLayout {
  private val insetHelper = InsetHelper(this)

  constructor(context: Context) : super(context) {
    // A layout created in code treats all four flags as true and uses black bars.
    insetHelper.readAttributes(context, attrs = null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    insetHelper.readAttributes(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    insetHelper.readAttributes(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    insetHelper.readAttributes(context, attrs)
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    insetHelper.drawInsets(canvas)
  }

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    insetHelper.applyWindowInsets(insets)
    return super.onApplyWindowInsets(insets)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Requesting insets on attach makes the helper apply padding for the current window.
    insetHelper.viewGroup.requestApplyInsets()
  }

  override fun setOnInsetsChangedListener(listener: (insets: Rect, showingImeOrBottomSheet: Boolean) -> Unit) {
    insetHelper.insetsListener = listener
  }

  override fun setShouldInsetBottom(insetBottom: Boolean) {
    insetHelper.setShouldInsetBottom(insetBottom)
  }

  override fun setBottomInsetColor(color: Int) {
    insetHelper.bottomInsetPaint.color = color
    // invalidate makes the new color show on the next draw.
    insetHelper.viewGroup.invalidate()
  }

  fun setTopInsetColor(color: Int) {
    insetHelper.topInsetPaint.color = color
    insetHelper.viewGroup.invalidate()
  }

  fun setShouldInsetStart(shouldInset: Boolean) {
    // The helper requests insets again only if the flag actually changes.
    insetHelper.setShouldInsetStart(shouldInset)
  }

  fun setShouldInsetEnd(shouldInset: Boolean) {
    insetHelper.setShouldInsetEnd(shouldInset)
  }

  fun setShouldInsetTop(shouldInset: Boolean) {
    insetHelper.setShouldInsetTop(shouldInset)
  }
}
