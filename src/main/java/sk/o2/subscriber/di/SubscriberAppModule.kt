/*
 * Provides the app-wide SubscriberDao as a SubscriberDaoImpl built over the injected
 * BaseSubscriberQueries, whatever their type argument.
 */
package sk.o2.subscriber.di

import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import sk.o2.subscriber.BaseSubscriberQueries
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.SubscriberDaoImpl

/**
 * The provider has no scope annotation, so each injection gets a new SubscriberDaoImpl.
 */
@Module
@ContributesTo(AppScope::class)
public object SubscriberAppModule {
    /**
     * The stored subscribers, over the app's subscriber queries.
     */
    @Provides
    public fun subscriberDao(baseSubscriberQueries: BaseSubscriberQueries<*>): SubscriberDao =
        SubscriberDaoImpl(baseSubscriberQueries)
}
