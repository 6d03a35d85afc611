/*
 * Creates a SubscriberSendingMutationStateResetter for one subscriber by combining a dispatcher
 * provider, the SubscriberId bound as an instance, and this package's SubscriberDao factory.
 */
package sk.o2.radost.user.subscriber.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.user.subscriber.SubscriberDao
import sk.o2.radost.user.subscriber.SubscriberSendingMutationStateResetter
import sk.o2.subscriber.SubscriberId

class SubscriberSendingMutationStateResetterModule_SubscriberSendingMutationStateResetterFactory(
    val dispatcherProvider: Provider<DispatcherProvider>,
    subscriberIdProvider: InstanceFactory<SubscriberId>,
    subscriberDao: SubscriberAppModule_SubscriberDaoFactory
) : Factory<SubscriberSendingMutationStateResetter> {
    /**
     * InstanceFactory hands back the one instance it was bound with, so every resetter built by
     * this factory targets the same subscriber.
     */
    val subscriberIdProvider: Provider<SubscriberId> = subscriberIdProvider
    val subscriberDao: Provider<SubscriberDao> = subscriberDao

    /**
     * A new resetter is built on each call, and the DAO comes from
     * SubscriberAppModule_SubscriberDaoFactory, which also builds a fresh DAO each time.
     */
    override fun get(): SubscriberSendingMutationStateResetter = SubscriberSendingMutationStateResetter(
        dispatcherProvider.get(), subscriberIdProvider.get(), subscriberDao.get()
    )

    companion object
}
