/*
 * Methods shared by the inset layouts, which applyInsetsPadding uses to move the bottom inset from
 * the layout to another view.
 */
package sk.o2.base.view

import android.annotation.TargetApi
import android.graphics.Rect
import android.os.Build

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
interface InsetLayout {
  fun setOnInsetsChangedListener(listener: (insets: Rect, showingImeOrBottomSheet: Boolean) -> Unit)
  fun setShouldInsetBottom(insetBottom: Boolean)
  fun setBottomInsetColor(color: Int)
}
