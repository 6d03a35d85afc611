/*
 * Draws a horizontal divider under each RecyclerView child. getItemOffsets reserves
 * divider.intrinsicHeight pixels below every item, and onDraw paints the divider into that strip,
 * clipped to the padded area when clipToPadding is set. Items matched by skipPredicate still get
 * the space but no divider.
 */
package sk.o2.base.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
  val divider: Drawable,
  val startInset: Int,
  val endInset: Int,
  val skipPredicate: ((RecyclerView.ViewHolder) -> Boolean),
) : RecyclerView.ItemDecoration() {
  /**
   * One Rect that drawDivider reuses and overwrites for each child.
   */
  val itemBounds = Rect()

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                              state: RecyclerView.State) {
    outRect.set(0, 0, 0, divider.intrinsicHeight)
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.layoutManager == null) return
    val saveCount = c.save()
    try {
      var left: Int
      var right: Int
      if (!parent.clipToPadding) {
        left = 0
        right = parent.width
      } else {
        left = parent.paddingLeft
        right = parent.width - parent.paddingRight
        c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
      }
      // The insets are applied to the physical left and right edges, whatever the layout
      // direction.
      left += startInset
      right -= endInset

      for (i in 0 until parent.childCount) {
        drawDivider(c, parent, i, left, right)
      }
    } finally {
      c.restoreToCount(saveCount)
    }
  }

  fun drawDivider(c: Canvas, parent: RecyclerView, i: Int, left: Int, right: Int) {
    val child = parent.getChildAt(i)
    val holder = parent.getChildViewHolder(child)
    if (holder?.let(skipPredicate) == true) return

    val itemBounds = itemBounds
    parent.getDecoratedBoundsWithMargins(child, itemBounds)
    // Example: a decorated bottom of 300 and a translationY of 10.4 give 310, so with an
    // intrinsicHeight of 2 the divider spans 308 to 310 and follows the item while it animates.
    val bottom = itemBounds.bottom + Math.round(child.translationY)
    divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
    divider.draw(c)
  }
}
