/*
 * Picks the installation key out of the backend's config map; Metro adds this entry to the app's
 * set of ConfigParseEntry.
 */
package sk.o2.radost.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue

@ContributesIntoSet(AppScope::class)
@Inject
class InstallationKeyConfigParseEntry : ConfigParseEntry {
    /**
     * Yields null when installationKey is missing or is not a String.
     */
    override fun parse(config: Map<String, Any>): ConfigValue? =
        (config["installationKey"] as? String)?.let { ConfigValue(InstallationKeyConfigKey, it) }
}
