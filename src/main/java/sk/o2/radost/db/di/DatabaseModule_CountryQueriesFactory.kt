/*
 * Dagger factory that returns countryQueries from the AppDatabase supplied by its provider,
 * checked for null, whenever get is called.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.country.db.CountryQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_CountryQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<CountryQueries> {
  override fun get(): CountryQueries {
    val queries = appDatabaseProvider.get().countryQueries
    // A null value throws a NullPointerException with this message, so a null never reaches a
    // CountryQueries consumer.
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
