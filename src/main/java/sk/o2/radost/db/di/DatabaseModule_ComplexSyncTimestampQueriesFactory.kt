/*
 * Dagger factory that hands out ComplexSyncTimestampQueries, taken from the AppDatabase property
 * of the same name each time get is invoked.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.complex.ComplexSyncTimestampQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_ComplexSyncTimestampQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<ComplexSyncTimestampQueries> {
  override fun get(): ComplexSyncTimestampQueries {
    val queries = appDatabaseProvider.get().complexSyncTimestampQueries
    // Fails with a NullPointerException and this message when the database yields null, so
    // consumers only ever receive a non-null instance.
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
