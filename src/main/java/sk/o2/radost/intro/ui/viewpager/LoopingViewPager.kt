/*
 * Wraps any adapter it receives in a LoopingPagerAdapter and shifts positions by one while that
 * wrapper is set, so callers pass and read unshifted positions. Outside listeners are only
 * collected in a list here. The single internal LoopingPageChangeListener is the one registered
 * with the base class.
 */
package sk.o2.radost.intro.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import looping.LoopingPageChangeListener
import looping.LoopingPagerAdapter
import y1.b_2

class LoopingViewPager(context: Context, attrs: AttributeSet?) : b_2(context, attrs) {

    private val outerPageChangeListeners: ArrayList<b_2.h_2> by lazy { ArrayList<b_2.h_2>() }
    private val internalPageChangeListener: b_2.h_2 = LoopingPageChangeListener(this)
    var pagerAdapter: LoopingPagerAdapter? = null

    companion object {
        // Expose the underlying pager position and the registered outer listeners.
        @JvmStatic
        fun LoopingViewPager.currentItemOf(): Int = superCurrentItem()

        @JvmStatic
        fun LoopingViewPager.outerPageChangeListenersOf(): ArrayList<b_2.h_2> = outerPageChangeListeners
    }

    init {
        // Calls super.b directly because this class's own b only appends to
        // outerPageChangeListeners.
        super.b(internalPageChangeListener)
    }

    private fun superCurrentItem(): Int = super.getCurrentItem()

    override fun getAdapter(): y1.a_2? {
        return pagerAdapter?.wrappedAdapter
    }

    override fun getCurrentItem(): Int {
        // Returns 0 while no adapter is set.
        return pagerAdapter?.toRealPosition(super.getCurrentItem()) ?: 0
    }

    override fun setCurrentItem(item: Int) {
        if (currentItem != item) {
            // Goes to super.w rather than this.w, so the +1 is applied once. For example, item 2
            // becomes base position 3.
            super.w(if (pagerAdapter != null) item + 1 else item, true)
        }
    }

    // Positions are offset by one while the looping adapter is set.
    override fun w(item: Int, smoothScroll: Boolean) {
        val adjustedItem = if (pagerAdapter != null) {
            item + 1
        } else {
            item
        }
        super.w(adjustedItem, smoothScroll)
    }

    override fun setAdapter(adapter: y1.a_2?) {
        val newAdapter = adapter?.let { LoopingPagerAdapter(it) }
        pagerAdapter = newAdapter
        super.setAdapter(newAdapter)
        // Moves to logical item 0, which is base position 1 when an adapter was given.
        w(0, false)
    }

    override fun b(listener: b_2.h_2) {
        outerPageChangeListeners += listener
    }
}
