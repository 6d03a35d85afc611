/*
 * Builds a new RoamingZonePriceDao on every get(), reading a DispatcherProvider and the roaming
 * zone price queries fresh from its two providers.
 */
package sk.o2.radost.user.roaming.data

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_RoamingZonePriceQueriesFactory
import sk.o2.radost.user.roaming.db.RoamingZonePriceQueries

class RoamingZonePriceDao_Factory(
        private val dispatcherProvider: Provider<DispatcherProvider>,
        private val roamingZonePriceQueriesProvider: DatabaseModule_RoamingZonePriceQueriesFactory
) : Factory<RoamingZonePriceDao> {
  /**
   * The cast throws ClassCastException if the queries factory returns any other type.
   */
  override fun get(): RoamingZonePriceDao = RoamingZonePriceDao(
      dispatcherProvider.get(), roamingZonePriceQueriesProvider.get() as RoamingZonePriceQueries)

  companion object {

  }
}
