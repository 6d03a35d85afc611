/*
 * Orders countries by priority from highest to lowest by passing b before a to compareValues.
 */
package sk.o2.radost.documenttypeselection

import sk.o2.country.Country

internal class CountryDescendingComparator : Comparator<Country> {
    override fun compare(a: Country, b: Country): Int {
        return compareValues(b.priority, a.priority)
    }
}
