/*
 * Assembles a RegisteredCardRepositoryImpl from six dependencies: the subscriber id, the GDPR
 * payment consent helper, the registered card DAO, the config DAO, the registered card API client
 * and a dispatcher provider. Four of the constructor parameters arrive as concrete factory types
 * and are kept as Provider fields. The consent helper and the dispatcher are stored exactly as
 * they were passed in.
 */
package sk.o2.registeredcard

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.config.ConfigDao
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.payment.consent.GdprPaymentConsentHelperImpl_Factory
import sk.o2.registeredcard.remote.RegisteredCardApiClient
import sk.o2.registeredcard.remote.RegisteredCardApiClientImpl_Factory
import sk.o2.subscriber.SubscriberId

class RegisteredCardRepositoryImpl_Factory(
    subscriberIdProvider: InstanceFactory<SubscriberId>,
    val gdprPaymentConsentHelper: GdprPaymentConsentHelperImpl_Factory,
    registeredCardDao: RegisteredCardDao_Factory,
    configDao: ConfigDaoImpl_Factory,
    registeredCardApiClient: RegisteredCardApiClientImpl_Factory,
    val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RegisteredCardRepositoryImpl> {
    /**
     * Bound through InstanceFactory, so every repository built here receives the same SubscriberId
     * instance.
     */
    val subscriberIdProvider: Provider<SubscriberId> = subscriberIdProvider
    val registeredCardDao: Provider<RegisteredCardDao> = registeredCardDao
    val configDao: Provider<ConfigDao> = configDao
    val registeredCardApiClient: Provider<RegisteredCardApiClient> = registeredCardApiClient

    /**
     * Every call pulls each dependency again and builds a new repository. Its DAO comes from
     * RegisteredCardDao_Factory, which makes a new RegisteredCardDao each time.
     */
    override fun get(): RegisteredCardRepositoryImpl = RegisteredCardRepositoryImpl(
        subscriberIdProvider.get(),
        gdprPaymentConsentHelper.get(),
        registeredCardDao.get(),
        configDao.get(),
        registeredCardApiClient.get(),
        dispatcherProvider.get()
    )

    companion object
}
