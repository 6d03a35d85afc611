package sk.o2.radost.onboarding.country

import com.squareup.anvil.annotations.ContributesMultibinding
import sk.o2.base.di.AppScope
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ProductCatalogueProcessor

@ContributesMultibinding(scope = AppScope::class)
internal class CountryProductCatalogueProcessor(
    private val dao: CountryDao
) : ProductCatalogueProcessor {
    override fun process(apiProductCatalogue: ApiProductCatalogue) {
        // Each map entry becomes one country: key to id, value to name. Map keys keep ids unique.
        val nonNullCountries = apiProductCatalogue.countries?.map {
            Country(it.key, it.value)
        } ?: emptyList()

        // A catalogue without countries saves an empty list, which deletes all stored countries.
        dao.saveCountries(nonNullCountries)
    }
}
