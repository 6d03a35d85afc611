/*
 * Dagger factory that hands out DiscountQueries, read from the AppDatabase's discountQueries
 * property each time get is called.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.user.discount.db.DiscountQueries

class DatabaseModule_DiscountQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<DiscountQueries> {
  override fun get(): DiscountQueries {
    // The provider is asked for the database on every call, so any sharing of the AppDatabase
    // comes from that provider's scoping.
    val queries = appDatabaseProvider.get().discountQueries
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
