/*
 * Dagger factory that exposes the AppDatabase's blockedCallQueries property as a
 * BlockedCallQueries binding, looking it up fresh on each get call.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.quasavel.db.BlockedCallQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_BlockedCallQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<BlockedCallQueries> {
  override fun get(): BlockedCallQueries {
    val queries = appDatabaseProvider.get().blockedCallQueries
    // A null property value throws a NullPointerException carrying this message instead of leaking
    // null into injected code.
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
