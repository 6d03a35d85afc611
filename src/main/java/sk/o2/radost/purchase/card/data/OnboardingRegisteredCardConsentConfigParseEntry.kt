/*
 * Takes the "PG.consent.latest" entry from a parsed config map and stores its string form under
 * the card consent key. It is contributed to the app-scope set of parse entries.
 */
package sk.o2.radost.purchase.card.data

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue

@Inject
@ContributesIntoSet(AppScope::class)
class OnboardingRegisteredCardConsentConfigParseEntry : ConfigParseEntry {
    /**
     * Returns null when the entry is absent, so no value is produced for the key.
     */
    override fun parse(config: Map<String, Any>): ConfigValue? =
        config["PG.consent.latest"]?.toString()?.let {
            ConfigValue(OnboardingRegisteredCardConsentConfigKey, it)
        }
}
