/*
 * Implements ViewPager.OnPageChangeListener with all three callbacks left empty, so registering it
 * changes nothing.
 */
package sk.o2.radost.base.ui

import androidx.viewpager.widget.ViewPager

class PageScrolledListener: ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {}
}
