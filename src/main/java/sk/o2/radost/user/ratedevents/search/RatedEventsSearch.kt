package sk.o2.radost.user.ratedevents.search

import java.text.Normalizer
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.PAID

private val allFilters = Filter.entries.toSet()
private val allFiltersWithPaid = allFilters + PAID
private val diacriticsRegex by lazy { "\\p{InCombiningDiacriticalMarks}+".toRegex() }

/**
 * Example: "Čaj" becomes "caj". NFD splits each letter from its accent, the marks are removed, and
 * the result is lowercased.
 */
fun String.normalizeForSearch(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace(diacriticsRegex, "")
            .lowercase()
}
