/*
 * Dagger factory that supplies ConfigSyncTimestampQueries by reading the
 * configSyncTimestampQueries property of the AppDatabase its provider returns on each call.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.config.db.ConfigSyncTimestampQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_ConfigSyncTimestampQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<ConfigSyncTimestampQueries> {
  override fun get(): ConfigSyncTimestampQueries {
    val queries = appDatabaseProvider.get().configSyncTimestampQueries
    // Guards the non-null return type: a null property value throws a NullPointerException with
    // this text.
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
