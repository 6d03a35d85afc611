/*
 * Implements Dagger's Factory: each get() call constructs a new UrlProductCatalogueProcessor from
 * whatever the injected DAO factory's get() returns. Callers see it only as a
 * ProductCatalogueProcessor.
 */
package sk.o2.url.di

import dagger.internal.Factory
import sk.o2.productcatalogue.ProductCatalogueProcessor
import sk.o2.url.UrlDaoImpl_Factory
import sk.o2.url.UrlProductCatalogueProcessor

class UrlModule_UrlsProcessorFactory(
	@JvmField val daoFactory: UrlDaoImpl_Factory,
) : Factory<ProductCatalogueProcessor> {
	override fun get(): ProductCatalogueProcessor {
		return UrlProductCatalogueProcessor(daoFactory.get())
	}

	companion object
}
