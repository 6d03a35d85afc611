/*
 * Turns window insets into padding for a host ViewGroup and paints colored bars over the top and
 * bottom inset areas. The host calls readAttributes from its constructors to load flags, colors
 * and the base padding. It passes each insets pass to applyWindowInsets and calls drawInsets after
 * drawing its children. applyWindowInsets adds each enabled inset to the base padding, remembers
 * what it applied and notifies insetsListener. The flag setters clear that record and request
 * insets, so the next pass applies the padding again.
 */
package sk.o2.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import sk.o2.base.android.dp
import sk.o2.base.android.themeAttrValueInt

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class InsetHelper(val viewGroup: ViewGroup) {
  /**
   * The padding before any insets. Each pass sets the padding to base plus inset, so repeated
   * passes never accumulate.
   */
  var paddingStartBase = 0
  var paddingTopBase = 0
  var paddingEndBase = 0
  var paddingBottomBase = 0
  /**
   * Receives the appliedInsets object itself, which later passes overwrite or clear.
   */
  var insetsListener: ((insets: Rect, showingImeOrBottomSheet: Boolean) -> Unit)? = null

  private var shouldInsetBottom = true
  private var shouldInsetEnd = true
  private var shouldInsetTop = true
  private var shouldInsetStart = true

  /**
   * The insets last turned into padding; this stays empty until the first pass.
   */
  val appliedInsets = Rect()
  val currentInsets = Rect()
  /**
   * The bottom inset is compared against this. For example, at density 2.0 it is 80 px, so bottom
   * insets of 0 and 48 are both reported as false.
   */
  val minBottomInset: Int = viewGroup.resources.dp(40f).toInt()
  /**
   * Read on each use, once the layout direction is resolved.
   */
  val isRtl: Boolean get() = viewGroup.layoutDirection == View.LAYOUT_DIRECTION_RTL
  val topInsetPaint = Paint().apply {
    isAntiAlias = true
    color = Color.BLACK
  }

  val bottomInsetPaint = Paint().apply {
    isAntiAlias = true
    color = Color.BLACK
  }

  fun drawInsets(canvas: Canvas) {
    // The top bar spans appliedInsets.top plus one pixel, so a top inset of 0 still paints a 1 px
    // strip. Both bars follow the applied insets even when the matching flag is off.
    canvas.drawRect(0f, 0f, viewGroup.width.toFloat(), appliedInsets.top + 1f, topInsetPaint)
    canvas.drawRect(0f, (viewGroup.height - appliedInsets.bottom).toFloat(), viewGroup.width.toFloat(), viewGroup.height.toFloat(), bottomInsetPaint)
  }

  fun readAttributes(context: Context, attrs: AttributeSet?) {
    if (attrs != null) {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InsetLayout)
      try {
        // Indices of the attributes in R.styleable.InsetLayout
        shouldInsetStart = typedArray.getBoolean(R.styleable.InsetLayout_insetStart, true)
        shouldInsetTop = typedArray.getBoolean(R.styleable.InsetLayout_insetTop, true)
        shouldInsetEnd = typedArray.getBoolean(R.styleable.InsetLayout_insetEnd, true)
        shouldInsetBottom = typedArray.getBoolean(R.styleable.InsetLayout_insetBottom, true)
        topInsetPaint.color = typedArray.getColor(R.styleable.InsetLayout_topInsetColor, context.themeAttrValueInt(R.attr.topInsetBarColor))
        bottomInsetPaint.color = typedArray.getColor(R.styleable.InsetLayout_bottomInsetColor, context.themeAttrValueInt(R.attr.bottomInsetBarColor))
      } finally {
        typedArray.recycle()
      }
    }

    // Read after the host's super constructor has applied the XML padding. Padding set on the view
    // later is replaced at the next insets pass by base plus inset.
    paddingStartBase = viewGroup.paddingStart
    paddingTopBase = viewGroup.paddingTop
    paddingEndBase = viewGroup.paddingEnd
    paddingBottomBase = viewGroup.paddingBottom
  }

  fun applyWindowInsets(insets: WindowInsets) {
    val left = insets.systemWindowInsetLeft
    val top = insets.systemWindowInsetTop
    val right = insets.systemWindowInsetRight
    val bottom = insets.systemWindowInsetBottom

    // Only re-apply the padding when the insets have changed.
    currentInsets.set(left, top, right, bottom)
    // Changing a shouldInset flag clears appliedInsets and asks for the insets again, so the new flag
    // passes this comparison and takes effect at once.
    if (appliedInsets != currentInsets) {
      // The insets are physical while the padding is relative: in RTL a right inset of 24 becomes
      // a start padding of 24.
      val insetStart = if (isRtl) currentInsets.right else currentInsets.left
      val insetEnd = if (isRtl) currentInsets.left else currentInsets.right
      viewGroup.setPaddingRelative(
          paddingStartBase + if (shouldInsetStart) insetStart else 0,
          paddingTopBase + if (shouldInsetTop) currentInsets.top else 0,
          paddingEndBase + if (shouldInsetEnd) insetEnd else 0,
          paddingBottomBase + if (shouldInsetBottom) currentInsets.bottom else 0
      )

      appliedInsets.set(currentInsets)

      // Example at density 2.0: a keyboard inset of 700 px passes the 80 px threshold and reports
      // true.
      val bottomSheetOpen = currentInsets.bottom >= minBottomInset
      insetsListener?.invoke(appliedInsets, bottomSheetOpen)
    }
  }

  /**
   * Asks for the insets again only when the value actually changes.
   */
  fun setShouldInsetBottom(shouldInset: Boolean) {
    if (shouldInsetBottom != shouldInset) {
      shouldInsetBottom = shouldInset
      appliedInsets.setEmpty()
      viewGroup.requestApplyInsets()
    }
  }

  /**
   * Works like setShouldInsetBottom, and an unchanged value does nothing.
   */
  fun setShouldInsetEnd(shouldInset: Boolean) {
    if (shouldInsetEnd != shouldInset) {
      shouldInsetEnd = shouldInset
      appliedInsets.setEmpty()
      viewGroup.requestApplyInsets()
    }
  }

  fun setShouldInsetStart(shouldInset: Boolean) {
    if (shouldInsetStart != shouldInset) {
      shouldInsetStart = shouldInset
      appliedInsets.setEmpty()
      viewGroup.requestApplyInsets()
    }
  }

  fun setShouldInsetTop(shouldInset: Boolean) {
    if (shouldInsetTop != shouldInset) {
      shouldInsetTop = shouldInset
      appliedInsets.setEmpty()
      viewGroup.requestApplyInsets()
    }
  }
}
