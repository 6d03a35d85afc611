/*
 * Builds a ServiceDetailsAndOptionsProductCatalogueProcessor on each get() call, taking one DAO
 * from each held factory; every call constructs a new processor, returned as a
 * ProductCatalogueProcessor.
 */
package sk.o2.servicedetails.di

import dagger.internal.Factory
import sk.o2.productcatalogue.ProductCatalogueProcessor
import sk.o2.servicedetails.ServiceDetailsAndOptionsProductCatalogueProcessor
import sk.o2.servicedetails.ServiceDetailsDaoImpl_Factory
import sk.o2.servicedetails.ServiceOptionsDaoImpl_Factory

/**
 * Holds factories rather than DAOs, so DAOs are obtained only when get() runs.
 */
class ServiceDetailsAndOptionsAppModule_ServiceDetailsAndOptionsProductsProcessorFactory(
    private val serviceDetailsDao: ServiceDetailsDaoImpl_Factory,
    private val serviceOptionsDao: ServiceOptionsDaoImpl_Factory
) : Factory<ProductCatalogueProcessor> {
    override fun get(): ProductCatalogueProcessor {
        return ServiceDetailsAndOptionsProductCatalogueProcessor(serviceDetailsDao.get(), serviceOptionsDao.get())
    }

    companion object
}
