/*
 * Builds a BaseSubscriberQueriesImpl from a dispatcher provider, the database's subscriber queries
 * and the sent-mutation resetter, and hands it to Dagger typed as BaseSubscriberQueries with a
 * star type argument.
 */
package sk.o2.radost.user.subscriber.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.mutation.di.MutationModule_SentMutationResetterFactory
import sk.o2.radost.db.di.DatabaseModule_SubscriberQueriesFactory
import sk.o2.radost.user.subscriber.BaseSubscriberQueriesImpl
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.subscriber.BaseSubscriberQueries

class SubscriberAppModule_BaseSubscriberQueriesFactory(
    val dispatcherProvider: Provider<DispatcherProvider>,
    subscriberQueries: DatabaseModule_SubscriberQueriesFactory,
    val sentMutationResetter: MutationModule_SentMutationResetterFactory
) : Factory<BaseSubscriberQueries<*>> {
    val subscriberQueries: Provider<SubscriberQueries> = subscriberQueries

    /**
     * Each call asks all three providers again and builds a new instance, so callers that need one
     * shared object must rely on scoping elsewhere in the graph.
     */
    override fun get(): BaseSubscriberQueries<*> = BaseSubscriberQueriesImpl(
        dispatcherProvider.get(), subscriberQueries.get(), sentMutationResetter.get()
    )

    companion object
}
