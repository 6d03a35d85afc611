/*
 * A filter chip holds either one search filter or the no-filter choice, plus whether that chip is
 * currently selected.
 */
package sk.o2.radost.user.ratedevents

import sk.o2.radost.user.ratedevents.search.RatedEventsSearch

public data class CategoryChip(val category: Category, val isSelected: Boolean) {
    public sealed class Category {
        public data class Filtered(val filter: RatedEventsSearch.Filter) : Category()
        public data object NoFilters : Category()
    }
}
