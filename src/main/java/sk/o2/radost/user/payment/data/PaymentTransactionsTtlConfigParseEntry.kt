/*
 * Adds to the app-wide set of config parse entries an entry that reads a named remote config value
 * as a TTL and stores it under PaymentTransactionsTtlConfigKey. The payment transactions syncer
 * reads that key as its sync stamp.
 */
package sk.o2.radost.user.payment.data

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import sk.o2.config.ConfigKey
import sk.o2.config.ConfigParseEntry
import sk.o2.config.TtlConfigParseEntry

@ContributesIntoSet(AppScope::class, binding = binding<ConfigParseEntry>())
@Inject
class PaymentTransactionsTtlConfigParseEntry : TtlConfigParseEntry() {
    /**
     * Config name whose value is parsed as the TTL for PaymentTransactionsTtlConfigKey.
     */
    override val configName: String
        get() = "API.paymentsOverview.TTL.sec"

    /**
     * The target key under which the parsed TTL is stored.
     */
    override val configKey: ConfigKey<*>
        get() = PaymentTransactionsTtlConfigKey
}
