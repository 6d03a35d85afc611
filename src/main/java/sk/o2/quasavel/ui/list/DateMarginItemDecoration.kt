/*
 * Gives every date-header row except the first a top gap of margin pixels, so each later date
 * group stands apart from the rows above it.
 */
package sk.o2.quasavel.ui.list

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import sk.o2.quasavel.ui.list.adapter.DateViewHolder

class DateMarginItemDecoration(
    private val margin: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val holder = parent.getChildViewHolder(view)
        if (holder is DateViewHolder) {
            // Falls back to oldPosition when the binding position is unknown; if both are unknown,
            // no margin is set.
            val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: holder.oldPosition.takeIf { it != RecyclerView.NO_POSITION }
            position
                ?.takeIf { it != RecyclerView.NO_POSITION && it > 0 }
                ?.also {
                    outRect.top = margin
                }
        }
    }
}
