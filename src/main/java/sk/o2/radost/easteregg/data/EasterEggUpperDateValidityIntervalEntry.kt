/*
 * Copies the easter egg end time from remote config into a stored config value, parsing it with
 * parseTimestamp and saving its string form under EasterEggUpperDateValidityIntervalKey.
 */
package sk.o2.radost.easteregg.data

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue
import sk.o2.timestamp.parseTimestamp

@ContributesIntoSet(AppScope::class)
@Inject
class EasterEggUpperDateValidityIntervalEntry : ConfigParseEntry {
    override fun parse(config: Map<String, Any>): ConfigValue? {
        // A missing key, or a null result from parseTimestamp, makes parse return null, so no
        // value is stored.
        val timestamp = config["API.ra.promo.easteregg.upperDateValidityInterval"]
            ?.toString()
            ?.let { parseTimestamp(it) }
            ?: return null
        return ConfigValue(EasterEggUpperDateValidityIntervalKey, timestamp.toString())
    }
}
