package sk.o2.radost.base.composables

/**
 * What a pager indicator reports to accessibility when the pager holds more (virtual) pages than
 * it shows: the real page count and the current real page.
 */
data class HorizontalPagerSemanticsState(
    val pageCount: Int,
    val currentPage: Int,
)
