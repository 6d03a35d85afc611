/*
 * Adds a parse entry to the app-scoped set of ConfigParseEntry bindings. The entry ties the
 * external config name to DashboardManualSyncConfigKey, so values parsed from that name are stored
 * under that key.
 */
package sk.o2.dashboard.manualsync

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

import sk.o2.config.ConfigKey
import sk.o2.config.ConfigParseEntry
import sk.o2.config.TtlConfigParseEntry

@ContributesIntoSet(AppScope::class, binding = binding<ConfigParseEntry>())
@Inject
internal class DashboardManualSyncConfigParseEntry : TtlConfigParseEntry() {
    override val configKey: ConfigKey<*>
        get() = DashboardManualSyncConfigKey
    override val configName: String
        get() = "API.dashboardManual.TTL.sec"
}
