/*
 * Builds a new RoamingZonesProductsProcessor on each get(), first asking the held
 * RoamingZonePriceDao_Factory for a fresh DAO, which resolves its own dependencies.
 */
package sk.o2.radost.user.roaming.data

import dagger.internal.Factory

class RoamingZonesProductsProcessor_Factory(
        private val roamingZonePriceDaoProvider: RoamingZonePriceDao_Factory
) : Factory<RoamingZonesProductsProcessor> {
  override fun get(): RoamingZonesProductsProcessor = RoamingZonesProductsProcessor(
      roamingZonePriceDaoProvider.get())

  companion object {

  }
}
