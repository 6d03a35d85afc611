/*
 * Creates a PromoCodeSyncTimestampDao whose only dependency is the sync timestamp queries, fetched
 * from the database module factory on every get() call.
 */
package sk.o2.promocodes

import dagger.internal.Factory
import sk.o2.radost.db.di.DatabaseModule_PromoCodeSyncTimestampQueriesFactory

class PromoCodeSyncTimestampDao_Factory(
    @JvmField val queriesFactory: DatabaseModule_PromoCodeSyncTimestampQueriesFactory,
) : Factory<PromoCodeSyncTimestampDao> {
    override fun get(): PromoCodeSyncTimestampDao {
        return PromoCodeSyncTimestampDao(
            queries = queriesFactory.get(),
        )
    }

    companion object
}
