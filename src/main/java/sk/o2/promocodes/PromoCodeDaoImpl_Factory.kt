/*
 * A Dagger factory that builds PromoCodeDaoImpl from the queries factory and a dispatcher
 * provider.
 */
package sk.o2.promocodes

import dagger.internal.Factory
import javax.inject.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_PromoCodeQueriesFactory

class PromoCodeDaoImpl_Factory(
    private val promoCodeQueries: DatabaseModule_PromoCodeQueriesFactory,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<PromoCodeDaoImpl> {

    /**
     * Resolves both dependencies again and returns a new instance on every call.
     */
    override fun get(): PromoCodeDaoImpl {
        return PromoCodeDaoImpl(promoCodeQueries.get(), dispatcherProvider.get())
    }

    companion object
}
