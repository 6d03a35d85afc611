/*
 * Adds vertical spacing to DateViewHolder rows in a RecyclerView. The row at adapter position 0
 * gets only a bottom margin, later date rows get both margins, and every other row keeps the
 * offsets set by super.
 */
package sk.o2.radost.user.businessmessages.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.user.businessmessages.list.adapter.DateViewHolder

internal class DateMarginItemDecoration(
    val topMargin: Int,
    val bottomMargin: Int,
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
      outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    val holder = parent.getChildViewHolder(view)

    if (holder is DateViewHolder) {
      // Falls back to oldPosition when the holder has no current binding position; if neither
      // position is known, the method returns and the offsets stay as super left them.
      val adapterPosition =
          holder.bindingAdapterPosition.takeUnless { it == RecyclerView.NO_POSITION }
              ?: holder.oldPosition.takeUnless { it == RecyclerView.NO_POSITION }
              ?: return
      // Example: a date row at position 0 gets top 0 and bottomMargin, while one at position 4
      // also gets topMargin above it.
      when (adapterPosition) {
        0 -> outRect.bottom = bottomMargin
        else -> {
          outRect.top = topMargin
          outRect.bottom = bottomMargin
        }
      }
    }
  }
}
