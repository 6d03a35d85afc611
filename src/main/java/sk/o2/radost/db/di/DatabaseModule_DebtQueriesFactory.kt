/*
 * Dagger factory that provides DebtQueries by reading debtQueries from the AppDatabase its
 * provider returns, on every get call.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.user.payment.db.DebtQueries

class DatabaseModule_DebtQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<DebtQueries> {
  override fun get(): DebtQueries {
    val queries = appDatabaseProvider.get().debtQueries
    // A null property value ends here in a NullPointerException with this message rather than
    // reaching injected code.
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
