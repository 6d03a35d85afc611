/*
 * Dagger Factory typed for TariffRepositoryImpl that takes no providers, with an empty companion.
 */
package sk.o2.radost.tariff

import dagger.internal.Factory

class TariffRepositoryImpl_Factory : Factory<TariffRepositoryImpl> {
  override fun get(): TariffRepositoryImpl {
    throw NullPointerException()
  }

  public companion object
}
