package sk.o2.radost.base.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical layout manager that computes the vertical scroll offset from the cached heights
 * of the items laid out so far, so the offset stays accurate for items of different heights.
 */
class LinearLayoutManagerAccurateVerticalOffset(
	val onLayoutCallback: (() -> Unit)? = null,
) : LinearLayoutManager(LinearLayoutManager.VERTICAL) {

	/**
	 * Cached heights keyed by K(child); entries persist across layouts and are overwritten when a
	 * position is laid out again.
	 */
	private val itemHeights = mutableMapOf<Int, Int>()

	override fun i0(state: RecyclerView.State) {
		super.i0(state)
		for (i in 0 until v()) {
			val child = u(i) ?: continue
			val childPosition = K(child)
			itemHeights[childPosition] = child.height
		}
		onLayoutCallback?.invoke()
	}

	override fun n(state: RecyclerView.State): Int {
		if (v() != 0) {
			val child = u(0)
			if (child != null) {
				// Positions never laid out count as zero. Example: cached heights 100 and 150
				// before a first child whose y is -40 give J() + 250 + 40.
				val spaceBeforeView = (0 until K(child))
					.sumOf { itemHeights[it] ?: 0 }
				return J() + spaceBeforeView - child.y.toInt()
			}
		}
		// With no children the offset is zero.
		return 0
	}
}
