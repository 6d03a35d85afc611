/*
 * Backs the country contract with SQLDelight queries. Reads become a Flow that re-emits the mapped
 * list whenever the country table changes. Writes replace the whole table inside one transaction.
 */
package sk.o2.radost.onboarding.country

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.Flow
import sk.o2.base.DispatcherProvider
import sk.o2.base.di.AppScope
import sk.o2.radost.onboarding.country.db.CountryQueries

/**
 * Turns each selected row's id and name into a Country; observeCountries passes it to the select
 * query.
 */
val mapper = { id: String, name: String -> Country(id, name) }

@ContributesBinding(AppScope::class)
internal class CountryDaoImpl(
    private val queries: CountryQueries,
    private val dispatcherProvider: DispatcherProvider,
) : CountryDao {

    override fun observeCountries(): Flow<List<Country>> {
        // mapToList re-runs the query on the IO dispatcher after each change notification, so the
        // database read happens off the collector's thread.
        return queries.selectCountries(mapper).asFlow().mapToList(dispatcherProvider.io())
    }

    override fun saveCountries(countries: List<Country>) {
        // Replaces all stored countries in a single transaction
        queries.transaction {
            // Deleting first means an empty list leaves the table empty. Because the delete and
            // the inserts share one transaction, all of them commit together.
            queries.deleteCountries()

            countries.forEach {
                queries.insertCountry(it.id, it.name)
            }
        }
    }
}
