/*
 * Registers the subscriber data-layer objects in the app-scoped dependency graph. Each provider
 * builds its implementation directly from the dependencies it is given, so the graph must be able
 * to supply those inputs.
 */
package sk.o2.radost.user.subscriber.di

import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import sk.o2.complex.LoadedSubscriberMapper
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.SentMutationHelper
import sk.o2.radost.user.subscriber.BaseSubscriberQueriesImpl
import sk.o2.radost.user.subscriber.LoadedSubscriberMapperImpl
import sk.o2.radost.user.subscriber.SubscriberDao
import sk.o2.radost.user.subscriber.SubscriberDaoImpl
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.subscriber.BaseSubscriberQueries

@Module
@ContributesTo(AppScope::class)
public object SubscriberAppModule {
  /**
   * Exposes the implementation under the shared BaseSubscriberQueries type, so callers never
   * depend on BaseSubscriberQueriesImpl itself.
   */
  @Provides
  public fun provideBaseSubscriberQueries(
      dispatcherProvider: DispatcherProvider,
      subscriberQueries: SubscriberQueries,
      sentMutationHelper: SentMutationHelper,
  ): BaseSubscriberQueries<*> =
      BaseSubscriberQueriesImpl(dispatcherProvider, subscriberQueries, sentMutationHelper)

  @Provides
  public fun provideLoadedSubscriberMapper(): LoadedSubscriberMapper =
      LoadedSubscriberMapperImpl()

  /**
   * Takes the SubscriberDao from the sk.o2.subscriber package and returns this package's
   * SubscriberDao, which wraps it together with the queries.
   */
  @Provides
  internal fun provideSubscriberDao(
      subscriberDao: sk.o2.subscriber.SubscriberDao,
      subscriberQueries: SubscriberQueries,
  ): SubscriberDao = SubscriberDaoImpl(subscriberDao, subscriberQueries)
}
