/*
 * Stores the country list through CountryQueries and watches it; reads emit again each time the
 * country table is notified.
 */
package sk.o2.country

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.country.db.CountryQueries
import sk.o2.dispatcherprovider.DispatcherProvider

@ContributesBinding(AppScope::class)
@Inject
class CountryDaoImpl(
    private val queries: CountryQueries,
    private val dispatcherProvider: DispatcherProvider,
) : CountryDao {
    /**
     * Rows map to Country with the default priority 0, and the list is mapped on the io
     * dispatcher.
     */
    override fun getCountries(): Flow<List<Country>> =
        queries.selectAll { id, name -> Country(id, name) }.asFlow().mapToList(dispatcherProvider.io)

    override fun saveCountries(countries: List<Country>) {
        // The delete and the inserts run in one transaction, so observers are notified once at
        // commit and never see the half-empty table. An empty list just clears the table.
        queries.transaction {
            queries.deleteAll()
            countries.forEach { queries.insert(it.id, it.name) }
        }
    }
}
