/*
 * Contributed into the app-scope set of config parse entries, this reads a day count from the
 * config map. It then emits that count in milliseconds as a string value for
 * RatedEventsLogRangeKey.
 */
package sk.o2.radost.user.ratedevents.data

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue
import sk.o2.config.getLongOrNull

/** Maps the configured period in days to the log range in milliseconds. */
@ContributesIntoSet(AppScope::class)
@Inject
class RatedEventsLogRangeParseEntry : ConfigParseEntry {
    /**
     * Returns null when getLongOrNull yields null; for example, 7 days becomes 7 * 86400000 =
     * 604800000 ms, stored as "604800000" so RatedEventsLogRangeKey.parse can read it back.
     */
    override fun parse(config: Map<String, Any>): ConfigValue? =
        getLongOrNull("detailed_log_default_period_days", config)
            ?.let { it * 86400000 }
            ?.let { ConfigValue(RatedEventsLogRangeKey, it.toString()) }
}
