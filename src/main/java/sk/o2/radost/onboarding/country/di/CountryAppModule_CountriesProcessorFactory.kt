/*
 * Dagger factory that exposes a CountryProductCatalogueProcessor as a ProductCatalogueProcessor.
 * Each get call builds a new processor, taking its DAO from the wrapped DAO factory's get.
 */
package sk.o2.radost.onboarding.country.di

import dagger.internal.Factory
import sk.o2.productcatalogue.ProductCatalogueProcessor
import sk.o2.radost.onboarding.country.CountryDaoImpl_Factory
import sk.o2.radost.onboarding.country.CountryProductCatalogueProcessor

class CountryAppModule_CountriesProcessorFactory(
    private val daoFactory: CountryDaoImpl_Factory,
) : Factory<ProductCatalogueProcessor> {
    override fun get() =
        CountryProductCatalogueProcessor(
            dao = daoFactory.get(),
        )

    companion object
}
