/*
 * Config key for the easter egg end time as a Long; it has no default, and unparsable strings read
 * as null.
 */
package sk.o2.radost.easteregg.data

import sk.o2.config.ConfigKey

internal object EasterEggUpperDateValidityIntervalKey : ConfigKey<Long> {
    override val key: String = "easter_egg_upper_date_validity_interval"
    override val defaultValue: Long? = null

    override fun parse(value: String): Long? = value.toLongOrNull()
}
