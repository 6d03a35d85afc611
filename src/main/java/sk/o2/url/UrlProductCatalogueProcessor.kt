package sk.o2.url

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ProductCatalogueProcessor

/** Stores the catalogue's web addresses; a catalogue without them clears the stored ones. */
@ContributesIntoSet(AppScope::class)
@Inject
class UrlProductCatalogueProcessor(private val urlDao: UrlDao) : ProductCatalogueProcessor {
    override fun process(apiProductCatalogue: ApiProductCatalogue) {
        urlDao.saveUrls(apiProductCatalogue.urls.orEmpty().mapValues { (_, value) -> Url(value) })
    }
}
