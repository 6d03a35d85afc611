package sk.o2.radost.base.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical layout manager that computes the vertical scroll offset from the cached heights
 * of the items laid out so far, so the offset stays accurate for items of different heights.
 */
class LinearLayoutManagerAccurateVerticalOffset(
	val onLayoutCallback: (() -> Unit)? = null,
) : LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false) {

	/**
	 * Cached heights keyed by adapter position; entries persist across layouts and are overwritten when a
	 * position is laid out again.
	 */
	private val itemHeights = mutableMapOf<Int, Int>()

	override fun onLayoutCompleted(state: RecyclerView.State) {
		super.onLayoutCompleted(state)
		for (i in 0 until childCount) {
			val child = getChildAt(i) ?: continue
			val childPosition = getPosition(child)
			itemHeights[childPosition] = child.height
		}
		onLayoutCallback?.invoke()
	}

	override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
		if (childCount != 0) {
			val child = getChildAt(0)
			if (child != null) {
				// Positions never laid out count as zero. Example: cached heights 100 and 150
				// before a first child whose y is -40 give J() + 250 + 40.
				val spaceBeforeView = (0 until getPosition(child))
					.sumOf { itemHeights[it] ?: 0 }
				return paddingTop + spaceBeforeView - child.y.toInt()
			}
		}
		// With no children the offset is zero.
		return 0
	}
}
