/*
 * A stored country row; its id column is read and written through the adapter.
 */
package sk.o2.country.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.country.CountryId

/** A country row. */
data class Country(
    val id: CountryId,
    val name: String,
) {
    class Adapter(
        val idAdapter: ColumnAdapter<CountryId, String>,
    )
}
