/*
 * Names the TTL config entry for over-usage detail by a fixed key.
 */
package sk.o2.radost.user.overusagedetails

import sk.o2.config.TtlConfigKey

object OverUsageDetailTtlConfigKey : TtlConfigKey() {
    override val key: String
        get() = "over_usage_detail_ttl"
}
