/*
 * Dagger factory that reads approvalQueries from the AppDatabase its provider supplies, on every
 * get, and checks that the value is non-null before returning it.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.approvals.db.ApprovalQueries
import sk.o2.radost.db.AppDatabase

class DatabaseModule_ApprovalQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<ApprovalQueries> {
  override fun get(): ApprovalQueries {
    // The provider is asked again on each call, so whether the database instance is shared depends
    // on how that provider is scoped.
    val queries = appDatabaseProvider.get().approvalQueries
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
