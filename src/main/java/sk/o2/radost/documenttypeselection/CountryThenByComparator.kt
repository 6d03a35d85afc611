/*
 * Orders countries by a primary comparator and, only when it returns zero, breaks the tie by
 * comparing names with the given collator.
 */
package sk.o2.radost.documenttypeselection

import java.text.Collator
import sk.o2.country.Country

internal class CountryThenByComparator(
    private val primary: Comparator<Country>,
    private val collator: Collator
) :
    Comparator<Country> {
    override fun compare(a: Country, b: Country): Int {
        val primaryDiff = primary.compare(a, b)
        return primaryDiff
            .takeIf { it != 0 }
            ?: collator.compare(a.name, b.name)
    }
}
