/*
 * Builds a PromoCodeSyncTimestampDao by asking the queries factory for a
 * PromoCodeSyncTimestampQueries and wrapping it in PromoCodeSyncTimestampDaoImpl, so each get()
 * call returns a new DAO instance.
 */
package sk.o2.promocodes.di

import dagger.internal.Factory
import sk.o2.promocodes.PromoCodeSyncTimestampDao
import sk.o2.promocodes.PromoCodeSyncTimestampDaoImpl
import sk.o2.promocodes.db.PromoCodeSyncTimestampQueries
import sk.o2.radost.db.di.DatabaseModule_PromoCodeSyncTimestampQueriesFactory

class PromoCodesAppModule_PromoCodeSyncTimestampDaoFactory(
    val queriesProvider: DatabaseModule_PromoCodeSyncTimestampQueriesFactory
) : Factory<PromoCodeSyncTimestampDao> {

    override fun get(): PromoCodeSyncTimestampDao {
        val queries: PromoCodeSyncTimestampQueries = queriesProvider.get()
        return PromoCodeSyncTimestampDaoImpl(queries)
    }

    companion object
}
