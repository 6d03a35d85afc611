/*
 * Runnable that syncs a RecyclerView and its header, both held by a shared helper, with the branch
 * picked by mode. Mode 0 scrolls the list to the header's current translation, then calls
 * moveHeader with zeros. Any other mode passes the header's translation to moveHeader, unless a
 * laid-out list overflows the screen.
 */
package sk.o2.radost.base.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HeaderScrollRunnable(private val helper: RecyclerViewHeaderScrollHelper, private val mode: Int): Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Keeps the list aligned with the header's current offset, then resets the header.
                val translation = helper.header.translationY.toInt()
                val layoutManager = helper.recyclerView.layoutManager as LinearLayoutManager
                // toInt truncates toward zero, so a translationY of -40.7 puts the top of item 0
                // at -40 px.
                layoutManager.scrollToPositionWithOffset(0, translation)
                helper.moveHeader(helper.header, 0, 0)
            }
            else -> {
                val recyclerView: RecyclerView = helper.recyclerView
                val header = helper.header
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    val adapter = recyclerView.adapter
                    if (adapter != null) {
                        val firstVisible = manager.findFirstCompletelyVisibleItemPosition()
                        val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                        // Only moves the header when every item fits on screen or the list is empty.
                        if ((firstVisible != 0 || lastVisible != adapter.itemCount - 1) && helper.recyclerView.childCount != 0) {
                            // For example, 10 items with only 0 to 6 fully visible return here; a
                            // null adapter or manager skips this check.
                            return
                        }
                    }
                }
                helper.moveHeader(header, 0, header.translationY.toInt())
            }
        }
    }
}
