/*
 * Builds a TariffChangeRepository on each get() call by pulling one value from each of five
 * providers and adding a new RealClock.
 */
package sk.o2.radost.settings.tariffchange

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.clock.RealClock
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.radost.settings.tariffchange.remote.TariffChangeApiClient_Factory
import sk.o2.radost.user.subscriber.di.SubscriberAppModule_SubscriberDaoFactory
import sk.o2.subscriber.SubscriberId

/**
 * The constructor parameters mix concrete generated factories with generic providers. The
 * SubscriberId comes from an InstanceFactory, which returns the instance it was built with.
 */
public class TariffChangeRepository_Factory(
  private val apiClientProvider: TariffChangeApiClient_Factory,
  private val subscriberIdProvider: InstanceFactory<SubscriberId>,
  private val subscriberDaoProvider: SubscriberAppModule_SubscriberDaoFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val modificationIdGeneratorProvider: MutationModule_ModificationIdGeneratorFactory,
) : Factory<TariffChangeRepository> {
  /**
   * Nothing is cached here, so each call yields a fresh repository with its own RealClock.
   */
  public override fun `get`(): TariffChangeRepository =
      TariffChangeRepository(apiClientProvider.get(), subscriberIdProvider.get(),
      subscriberDaoProvider.get(), dispatcherProvider.get(), modificationIdGeneratorProvider.get(),
      RealClock())

  public companion object
}
