/*
 * Singleton Dagger factory that returns a new OverUsageDetailTtlConfigParseEntry from its
 * no-argument constructor on each get() call.
 */
package sk.o2.radost.user.overusagedetails

import dagger.internal.Factory

object OverUsageDetailTtlConfigParseEntry_Factory : Factory<OverUsageDetailTtlConfigParseEntry> {
    override fun get(): OverUsageDetailTtlConfigParseEntry {
        return OverUsageDetailTtlConfigParseEntry()
    }
}
