/*
 * Config key for the manual dashboard sync TTL, held in milliseconds with a default of 300,000.
 */
package sk.o2.dashboard.manualsync

import sk.o2.config.TtlConfigKey

internal object DashboardManualSyncConfigKey : TtlConfigKey() {
    override val key: String
        get() = "dashboard_manual_sync_ttl"

    override val defaultValue: Long
        get() = 5 * 60 * 1000L // 5 minutes
}
