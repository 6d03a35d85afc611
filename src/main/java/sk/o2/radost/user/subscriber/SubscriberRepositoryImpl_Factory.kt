/*
 * Supplies SubscriberRepositoryImpl to Dagger by resolving its five dependencies from providers
 * and passing them to the constructor. Each get() queries every provider and builds a new
 * repository. The companion's newInstance() builds one from values that are already resolved.
 */
package sk.o2.radost.user.subscriber

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.radost.user.subscriber.di.SubscriberAppModule_SubscriberDaoFactory
import sk.o2.subscriber.SubscriberId

public class SubscriberRepositoryImpl_Factory(
  private val subscriberIdProvider: InstanceFactory<SubscriberId>,
  private val subscriberDaoProvider: SubscriberAppModule_SubscriberDaoFactory,
  private val subscriberApiClientProvider: SubscriberApiClient_Factory,
  private val modificationIdGeneratorProvider: MutationModule_ModificationIdGeneratorFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SubscriberRepositoryImpl> {
  /**
   * Arguments are passed in newInstance's parameter order: id, dao, API client, mutation id
   * generator, dispatcher provider.
   */
  override fun get(): SubscriberRepositoryImpl = newInstance(subscriberIdProvider.get(),
        subscriberDaoProvider.get(), subscriberApiClientProvider.get(),
      modificationIdGeneratorProvider.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun newInstance(
      subscriberId: SubscriberId,
      subscriberDao: SubscriberDao,
      subscriberApiClient: SubscriberApiClient,
      modificationIdGenerator: MutationIdGenerator,
      dispatcherProvider: DispatcherProvider,
    ): SubscriberRepositoryImpl = SubscriberRepositoryImpl(subscriberId, subscriberDao,
        subscriberApiClient, modificationIdGenerator, dispatcherProvider)
  }
}
