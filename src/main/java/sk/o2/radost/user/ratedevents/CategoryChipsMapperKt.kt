/*
 * Turns a CategoryChip into its display text by choosing one string resource per category and
 * resolving it with Texts.getText. The inner when is an expression over Filter with no else
 * branch, so every Filter value needs a case here or the code will not compile.
 */
package sk.o2.radost.user.ratedevents

import sk.o2.radost.R
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter
import sk.o2.text.Texts

/** The chip's label: "all" for no filter, else the filter's name. */
fun CategoryChip.title(): String = Texts.getText(
    when (val category = category) {
        CategoryChip.Category.NoFilters -> R.string.rated_events_filter_all
        is CategoryChip.Category.Filtered -> when (category.filter) {
            Filter.CALLS -> R.string.rated_events_filter_calls
            Filter.MESSAGES -> R.string.rated_events_filter_messages
            Filter.DATA -> R.string.rated_events_filter_data
            Filter.PREMIUM_SERVICES -> R.string.rated_events_filter_premium_services
            Filter.TARIFF_PAYMENT -> R.string.rated_events_filter_tariff_payment
            Filter.PAID -> R.string.rated_events_filter_paid
        }
    }
)
