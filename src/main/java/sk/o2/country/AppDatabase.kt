/*
 * Exposes the country table's queries as part of a database that supports transactions.
 */
package sk.o2.country

import app.cash.sqldelight.Transacter
import sk.o2.country.db.CountryQueries

interface AppDatabase : Transacter {
    val countryQueries: CountryQueries
}
