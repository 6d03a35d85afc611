/*
 * Dagger Factory for AccumulatedOverUsageQueries; unlike the neighbouring query factories, it
 * takes no AppDatabase provider.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsageQueries

class DatabaseModule_AccumulatedOverUsageQueriesFactory :
    Factory<AccumulatedOverUsageQueries> {
  override fun get(): AccumulatedOverUsageQueries {
    throw NullPointerException()
  }

  companion object
}
