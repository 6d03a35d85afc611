/*
 * Dagger factory that provides ConsentQueries from the AppDatabase's consentQueries property,
 * resolving the database via its provider on every get.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.consent.db.ConsentQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_ConsentQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<ConsentQueries> {
  override fun get(): ConsentQueries {
    // The database is fetched anew from the provider on each call; how often it is created depends
    // on that provider's scoping.
    val queries = appDatabaseProvider.get().consentQueries
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
