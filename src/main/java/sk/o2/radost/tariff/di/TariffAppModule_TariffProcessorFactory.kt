/*
 * Dagger factory that builds a ProductCatalogueProcessor by wrapping a DAO from daoProvider in
 * TariffProductCatalogueProcessor; each get call creates a new DAO and a new processor.
 */
package sk.o2.radost.tariff.di

import dagger.internal.Factory
import sk.o2.productcatalogue.ProductCatalogueProcessor
import sk.o2.radost.tariff.TariffDaoImpl_Factory
import sk.o2.radost.tariff.TariffProductCatalogueProcessor

public class TariffAppModule_TariffProcessorFactory(
    public val daoProvider: TariffDaoImpl_Factory
) : Factory<ProductCatalogueProcessor> {
  public override fun `get`(): ProductCatalogueProcessor =
      TariffProductCatalogueProcessor(daoProvider.`get`())

  public companion object
}
