package sk.o2.radost.documenttypeselection

import java.text.Collator
import sk.o2.country.Country

/**
 * Built on first use. The collator takes the default locale at that moment and keeps it.
 */
internal val comparator: Comparator<Country> by lazy {
    CountryThenByComparator(CountryDescendingComparator(), Collator.getInstance())
}
