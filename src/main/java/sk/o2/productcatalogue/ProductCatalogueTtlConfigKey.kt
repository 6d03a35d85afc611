package sk.o2.productcatalogue

import sk.o2.config.TtlConfigKey

/** How long a fetched catalogue stays fresh, in milliseconds. */
object ProductCatalogueTtlConfigKey : TtlConfigKey() {
    override val key: String = "product_catalogue_ttl"
}
