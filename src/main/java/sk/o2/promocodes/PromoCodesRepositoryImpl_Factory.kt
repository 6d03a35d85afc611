/*
 * Wires PromoCodesRepositoryImpl from eight factories and a clock. The factories supply the remote
 * API client, the subscriber ID, the promo code DAO, the sync timestamp DAO, the processing state
 * holder, an ID generator, a dispatcher provider and a DAO transacter. Each get() resolves all of
 * them again, and the two DAOs come from PromoCodeDao_Factory and
 * PromoCodeSyncTimestampDao_Factory, so each call gets new DAO objects. The subscriber ID comes
 * from an InstanceFactory, which returns the single instance it was built with.
 */
package sk.o2.promocodes

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.clock.RealClock
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.promocodes.remote.PromoCodesApiClientImpl_Factory
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory
import sk.o2.radost.user.discount.PromoCodeProcessingStateHolderImpl_Factory
import sk.o2.subscriber.SubscriberId

class PromoCodesRepositoryImpl_Factory(
    @JvmField val apiClientFactory: PromoCodesApiClientImpl_Factory,
    @JvmField val subscriberIdFactory: InstanceFactory<SubscriberId>,
    @JvmField val promoCodeDaoFactory: PromoCodeDao_Factory,
    @JvmField val syncTimestampDaoFactory: PromoCodeSyncTimestampDao_Factory,
    @JvmField val processingStateHolderFactory: PromoCodeProcessingStateHolderImpl_Factory,
    @JvmField val modificationIdGeneratorFactory: MutationModule_ModificationIdGeneratorFactory,
    @JvmField val dispatcherProviderFactory: Provider<DispatcherProvider>,
    @JvmField val daoTransacterFactory: DatabaseModule_DaoTransacterFactory,
) : Factory<PromoCodesRepositoryImpl> {
    override fun get(): PromoCodesRepositoryImpl {
        // The value from the modification ID factory goes into the parameter mutationIdGenerator:
        // the names differ, but it is one dependency. A new RealClock is built on each call
        // instead of being injected.
        return PromoCodesRepositoryImpl(
            apiClient = apiClientFactory.get(),
            subscriberId = subscriberIdFactory.get(),
            promoCodeDao = promoCodeDaoFactory.get(),
            syncTimestampDao = syncTimestampDaoFactory.get(),
            processingStateHolder = processingStateHolderFactory.get(),
            mutationIdGenerator = modificationIdGeneratorFactory.get(),
            dispatcherProvider = dispatcherProviderFactory.get(),
            clock = RealClock(),
            daoTransacter = daoTransacterFactory.get(),
        )
    }

    companion object
}
