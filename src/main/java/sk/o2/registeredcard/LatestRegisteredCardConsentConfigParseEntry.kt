/*
 * Contributed into the app-scoped set of config parsers, it reads "PG.consent.latest" as text and
 * stores it under the latest-consent key, or returns null when the entry is absent.
 */
package sk.o2.registeredcard

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue

@ContributesIntoSet(AppScope::class)
@Inject
class LatestRegisteredCardConsentConfigParseEntry : ConfigParseEntry {
    override fun parse(config: Map<String, Any>): ConfigValue? =
        config["PG.consent.latest"]?.toString()?.let {
            ConfigValue(LatestRegisteredCardConsentConfigKey, it)
        }
}
