/*
 * Adds a parse entry to the app-scope set of ConfigParseEntry bindings that maps the config name
 * API.productCatalogue.TTL.sec to ProductCatalogueTtlConfigKey; the parsing itself is inherited
 * from TtlConfigParseEntry.
 */
package sk.o2.productcatalogue

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import sk.o2.config.ConfigKey
import sk.o2.config.ConfigParseEntry
import sk.o2.config.TtlConfigParseEntry

@ContributesIntoSet(AppScope::class, binding = binding<ConfigParseEntry>())
@Inject
class ProductCatalogueTtlConfigParseEntry : TtlConfigParseEntry() {
    override val configKey: ConfigKey<*>
        get() = ProductCatalogueTtlConfigKey
    override val configName: String
        get() = "API.productCatalogue.TTL.sec"
}
