/*
 * Provides the ProductCatalogueProcessor used for ID documents, built from a DAO that comes from
 * the generated IdDocumentDao_Factory.
 */
package sk.o2.radost.onboarding.iddocument.di

import dagger.internal.Factory
import sk.o2.productcatalogue.ProductCatalogueProcessor
import sk.o2.radost.onboarding.iddocument.IdDocumentDao_Factory
import sk.o2.radost.onboarding.iddocument.IdDocumentProductCatalogueProcessor

class IdDocumentAppModule_IdDocumentProductCatalogueProcessorFactory(
    private val daoProvider: IdDocumentDao_Factory,
) : Factory<ProductCatalogueProcessor> {
  /**
   * Nothing is cached, so every get() call builds a new IdDocumentProductCatalogueProcessor around
   * whatever daoProvider.get() returns at that moment.
   */
  override fun get(): ProductCatalogueProcessor =
      IdDocumentProductCatalogueProcessor(daoProvider.get())

  public companion object
}
