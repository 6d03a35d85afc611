/*
 * Builds this package's SubscriberDaoImpl around the sk.o2.subscriber SubscriberDao, which comes
 * from that package's factory of the same name, together with the database's subscriber queries.
 */
package sk.o2.radost.user.subscriber.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.radost.db.di.DatabaseModule_SubscriberQueriesFactory
import sk.o2.radost.user.subscriber.SubscriberDao
import sk.o2.radost.user.subscriber.SubscriberDaoImpl
import sk.o2.radost.user.subscriber.db.SubscriberQueries

class SubscriberAppModule_SubscriberDaoFactory(
    subscriberDaoFactory: sk.o2.subscriber.di.SubscriberAppModule_SubscriberDaoFactory,
    subscriberQueries: DatabaseModule_SubscriberQueriesFactory
) : Factory<SubscriberDao> {
    val subscriberDaoFactory: Provider<sk.o2.subscriber.SubscriberDao> = subscriberDaoFactory
    val subscriberQueries: Provider<SubscriberQueries> = subscriberQueries

    /**
     * Both providers are asked again on every call, so each SubscriberDaoImpl wraps whatever DAO
     * the other factory yields at that moment.
     */
    override fun get(): SubscriberDao = SubscriberDaoImpl(subscriberDaoFactory.get(), subscriberQueries.get())

    companion object
}
