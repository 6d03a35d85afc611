/*
 * A config key for the rated events log range in milliseconds; parse returns null for text that is
 * not a Long.
 */
package sk.o2.radost.user.ratedevents.data

import sk.o2.config.ConfigKey

object RatedEventsLogRangeKey : ConfigKey<Long> {
    override val key = "rated_events_log_range"
    override fun parse(value: String) = value.toLongOrNull()
    // 14 days in milliseconds.
    override val defaultValue = 1209600000L
}
