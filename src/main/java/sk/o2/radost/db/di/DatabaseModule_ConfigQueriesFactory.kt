/*
 * Dagger factory that returns the AppDatabase's configQueries on each get, fetching the database
 * through the injected provider first.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.config.db.ConfigQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_ConfigQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<ConfigQueries> {
  override fun get(): ConfigQueries {
    val queries = appDatabaseProvider.get().configQueries
    // A null from the property stops here with a NullPointerException carrying the quoted message.
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
