/*
 * Builds a TariffProductCatalogueProcessor whose tariffDao comes straight from
 * TariffDaoImpl_Factory rather than through the TariffDao binding.
 */
package sk.o2.radost.tariff

import dagger.internal.Factory

class TariffProductCatalogueProcessor_Factory(
  private val tariffDaoImplFactory: TariffDaoImpl_Factory,
) : Factory<TariffProductCatalogueProcessor> {
  override fun get(): TariffProductCatalogueProcessor {
    return TariffProductCatalogueProcessor(tariffDao = tariffDaoImplFactory.get())
  }

  public companion object
}
