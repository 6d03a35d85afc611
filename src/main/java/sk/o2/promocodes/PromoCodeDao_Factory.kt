/*
 * Creates a PromoCodeDao from promo code queries, supplied by a database module factory, and a
 * DispatcherProvider. Each get() builds a new DAO and resolves both dependencies at that moment.
 */
package sk.o2.promocodes

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_PromoCodeQueriesFactory

class PromoCodeDao_Factory(
    @JvmField val promoCodeQueriesFactory: DatabaseModule_PromoCodeQueriesFactory,
    @JvmField val dispatcherProviderFactory: Provider<DispatcherProvider>,
) : Factory<PromoCodeDao> {
    override fun get(): PromoCodeDao {
        return PromoCodeDao(
            promoCodeQueries = promoCodeQueriesFactory.get(),
            dispatcherProvider = dispatcherProviderFactory.get(),
        )
    }

    companion object
}
