/*
 * Dagger factory that provides BusinessMessageQueries by reading businessMessageQueries from the
 * AppDatabase obtained through its provider whenever get runs.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.businessmessages.db.BusinessMessageQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_BusinessMessagesQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<BusinessMessageQueries> {
  /**
   * The factory name says BusinessMessages, but the type returned and the property read are the
   * singular BusinessMessageQueries.
   */
  override fun get(): BusinessMessageQueries {
    val queries = appDatabaseProvider.get().businessMessageQueries
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
