/*
 * ViewPager page-change listener that ignores scrolling and state changes and reacts only to page
 * selection.
 */
package sk.o2.radost.base.ui

import androidx.viewpager.widget.ViewPager

class PageSelectedListener: ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }
}
