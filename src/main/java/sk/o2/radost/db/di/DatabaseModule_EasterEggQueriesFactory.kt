/*
 * Dagger factory that supplies EasterEggQueries from the AppDatabase's easterEggQueries property,
 * fetched through the injected provider on each get.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.easteregg.EasterEggQueries

class DatabaseModule_EasterEggQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<EasterEggQueries> {
  override fun get(): EasterEggQueries {
    val queries = appDatabaseProvider.get().easterEggQueries
    // Throws a NullPointerException with the quoted message if the property is null, so callers
    // only see a non-null instance.
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
