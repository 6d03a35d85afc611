/*
 * On Android 10 and later, stops the layout padding its own bottom and pads view by the bottom
 * inset instead. That extra padding is dropped while an IME-sized or sheet-sized inset is shown.
 */
package sk.o2.base.view

import android.os.Build
import android.view.ViewGroup

fun InsetLayout.applyInsetsPadding(view: ViewGroup) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    setShouldInsetBottom(false)
    val basePaddingBottom = view.paddingBottom
    setOnInsetsChangedListener { insets, showingImeOrBottomSheet ->
      view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, if (showingImeOrBottomSheet) basePaddingBottom else basePaddingBottom + insets.bottom)
    }
  }
}
