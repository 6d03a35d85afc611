/*
 * Function object that puts a fixed selection into a calendar range and keeps its total, taking
 * start and end as given; a null range, meaning not yet set up, stays null.
 */
package sk.o2.radost.user.ratedevents.search

import sk.o2.radost.user.ratedevents.CalendarRange

class CalendarSelectionUpdater(
        private val selectionStart: Long,
        private val selectionEnd: Long
) : (CalendarRange?) -> CalendarRange? {

    override fun invoke(state: CalendarRange?): CalendarRange? {
        state ?: return null

        return CalendarRange(
                selection = CalendarRange.Selection(
                        start = selectionStart,
                        end = selectionEnd
                ),
                total = state.total
        )
    }
}
