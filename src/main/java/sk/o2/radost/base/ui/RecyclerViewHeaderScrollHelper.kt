/*
 * Keeps a header view above a RecyclerView and moves it as the list scrolls. The init block
 * installs the layout manager, pads the list's top by the header height whenever that height
 * changes, and forwards scroll events to updateHeaderTranslation. In QUICK_RETURN mode the header
 * slides out by scroll deltas and reappears as soon as the user scrolls back, with its elevation
 * raised while content sits under it. In SYNC_SCROLL mode it follows the absolute scroll offset.
 */
package sk.o2.radost.base.ui

import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import sk.o2.base.android.dp
import sk.o2.base.view.InsetFrameLayout
import sk.o2.base.view.applyInsetsPadding

/**
 * Helper class that allows a fixed [header] view to be placed above a RecyclerView.
 *
 * Scrolling the RecyclerView past the top will cause the header view to be pushed out of view.
 */
class RecyclerViewHeaderScrollHelper(
  val recyclerView: RecyclerView,
  val header: View,
  val scrollSyncType: ScrollSyncType = ScrollSyncType.QUICK_RETURN,
  layout: InsetFrameLayout? = null,
) {
  /**
   * adjustHeaderTranslation is handed to the layout manager as a callback, so header position can
   * be recomputed outside scroll events.
   */
  val layoutManager = LinearLayoutManagerAccurateVerticalOffset(::adjustHeaderTranslation)

  init {
    with(recyclerView) {
      setLayoutManager(this@RecyclerViewHeaderScrollHelper.layoutManager)
      val initialPaddingTop = paddingTop
      header.addOnLayoutChangeListener { _, left, top, right, bottom, _, oldTop, _, oldBottom ->
        val newHeight = bottom - top
        val oldHeight = oldBottom - oldTop

        if (newHeight != oldHeight) {
          // Padding is always based on the original top padding, so repeated height changes do not
          // accumulate.
          updatePadding(top = initialPaddingTop + newHeight)

          if (scrollSyncType == ScrollSyncType.QUICK_RETURN &&
            this@RecyclerViewHeaderScrollHelper.layoutManager.findViewByPosition(0) != null
          ) {
            // When the first item is on screen, the list is moved back to the top after the
            // padding change, and the header is then re-placed on a later pass.
            recyclerView.post { recyclerView.scrollToPosition(0) }
            adjustHeaderTranslation()
          }
        }
      }

      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // In quick-return mode a zero delta would leave the position unchanged, so it is
          // skipped; sync mode needs only the offset, so every callback applies.
          if(dy != 0 || scrollSyncType != ScrollSyncType.QUICK_RETURN) {
            updateHeaderTranslation(header, computeVerticalScrollOffset(), dy)
          }
        }
      })

      if (layout != null) {
        layout.applyInsetsPadding(this)
      }
    }
  }

  // Recomputes the header translation once the pending layout pass is done.
  private fun adjustHeaderTranslation() {
    recyclerView.post {
      updateHeaderTranslation(header, recyclerView.computeVerticalScrollOffset(), 0)
    }
  }

  fun updateHeaderTranslation(header: View, offset: Int, dy: Int) {
    if (scrollSyncType == ScrollSyncType.QUICK_RETURN) {
      val maxElevation = header.context.resources.dp(3f)
      val minElevation = header.resources.dp(1f)

      // With height 100 and translationY -20: dy 30 gives -(50) = -50; dy -40 gives -(-20),
      // coerced to 0, so the header shows fully.
      header.translationY =
          -(dy - header.translationY).coerceIn(0f, header.height.toFloat())

      var outlineProvider: ViewOutlineProvider? = null
      var elevation = minElevation
      // Elevation is raised only when content has scrolled beyond the visible part of the header
      // and the header is not fully hidden.
      if (offset > abs(header.translationY) && header.translationY > -header.height.toFloat() && header.translationY <= 0) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        elevation = maxElevation
      }

      // The outline provider is reassigned only when it actually changes.
      if (outlineProvider != header.outlineProvider) {
        header.outlineProvider = outlineProvider
      }
      header.elevation = elevation
    } else {
      // With offset 40 and height 100 the header moves to -40; with offset 250 it stops at -100.
      header.translationY = -offset.coerceIn(0, header.height).toFloat()
    }
  }

  enum class ScrollSyncType {
    SYNC_SCROLL,
    QUICK_RETURN
  }
}
