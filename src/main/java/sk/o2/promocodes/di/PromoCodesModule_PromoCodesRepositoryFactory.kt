/*
 * Assembles PromoCodesRepositoryImpl from its collaborators. get() asks each injected factory or
 * provider for one instance, in the order the constructor takes them. It adds a RealClock that no
 * provider supplies. The API client and sync timestamp DAO factories are held as the concrete
 * classes shown alongside, so each call to get() also runs their get(), which builds a new client
 * and a new DAO every time.
 */
package sk.o2.promocodes.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.clock.RealClock
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.promocodes.PromoCodeDao
import sk.o2.promocodes.PromoCodeDaoImpl_Factory
import sk.o2.promocodes.PromoCodeProcessingStateHolder
import sk.o2.promocodes.PromoCodeSyncTimestampDao
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.promocodes.PromoCodesRepositoryImpl
import sk.o2.promocodes.remote.PromoCodesApiClient
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory
import sk.o2.radost.user.discount.di.DiscountAppModule_PromoCodeProcessingStateHolderFactory
import sk.o2.sqldelight.DaoTransactor
import sk.o2.subscriber.SubscriberId

class PromoCodesModule_PromoCodesRepositoryFactory(
    val promoCodesApiClient: PromoCodesModule_PromoCodesApiClientFactory,
    val subscriberId: InstanceFactory<SubscriberId>,
    val promoCodeDao: PromoCodeDaoImpl_Factory,
    val syncTimestampDao: PromoCodesAppModule_PromoCodeSyncTimestampDaoFactory,
    val mutationStateHolder: DiscountAppModule_PromoCodeProcessingStateHolderFactory,
    val mutationIdGenerator: MutationModule_ModificationIdGeneratorFactory,
    val dispatcherProvider: Provider<DispatcherProvider>,
    val daoTransactor: DatabaseModule_DaoTransacterFactory
) : Factory<PromoCodesRepository> {

    override fun get(): PromoCodesRepository {
        val client: PromoCodesApiClient = promoCodesApiClient.get()
        // An InstanceFactory hands back the single instance it was created with, so every
        // repository built here gets the same SubscriberId.
        val id: SubscriberId = subscriberId.get()
        val dao: PromoCodeDao = promoCodeDao.get()
        val timestampDao: PromoCodeSyncTimestampDao = syncTimestampDao.get()
        val holder: PromoCodeProcessingStateHolder = mutationStateHolder.get()
        val generator: MutationIdGenerator = mutationIdGenerator.get()
        val provider: DispatcherProvider = dispatcherProvider.get()
        // A new RealClock is made on every get(), so repositories built here never share a clock
        // object.
        val clock = RealClock()
        val transactor: DaoTransactor = daoTransactor.get()
        // The argument order must match the PromoCodesRepositoryImpl constructor. The clock sits
        // between the dispatcher provider and the transactor.
        return PromoCodesRepositoryImpl(client, id, dao, timestampDao, holder, generator, provider, clock, transactor)
    }

    companion object
}
