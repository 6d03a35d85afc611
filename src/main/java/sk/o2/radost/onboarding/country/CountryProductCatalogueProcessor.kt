/*
 * Handles a fetched product catalogue by turning its country map into Country values and handing
 * them all to the DAO to store.
 */
package sk.o2.radost.onboarding.country

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.country.Country
import sk.o2.country.CountryDao
import sk.o2.country.CountryId
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ProductCatalogueProcessor

@ContributesIntoSet(AppScope::class)
@Inject
internal class CountryProductCatalogueProcessor(
    private val dao: CountryDao
) : ProductCatalogueProcessor {
    override fun process(apiProductCatalogue: ApiProductCatalogue) {
        // Each map entry becomes one country, with the key as the id and the value as the name. A
        // null map becomes an empty list, and saveCountries is still called with it.
        val nonNullCountries = apiProductCatalogue.countries?.map {
            Country(CountryId(it.key), it.value)
        } ?: emptyList()

        dao.saveCountries(nonNullCountries)
    }
}
