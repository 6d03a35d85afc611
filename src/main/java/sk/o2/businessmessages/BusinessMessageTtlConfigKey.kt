/*
 * Config key for the business message time-to-live in milliseconds, with a fallback default.
 */
package sk.o2.businessmessages

import sk.o2.config.ConfigKey

object BusinessMessageTtlConfigKey : ConfigKey<Long> {
    override val key: String = "business_message_delete_config_key"

    // 6 months of 30 days, in milliseconds
    override val defaultValue: Long = 15_552_000_000L
    /**
     * A value that is not numeric gives null.
     */
    override fun parse(value: String): Long? = value.toLongOrNull()
}
