/*
 * A Dagger Factory that builds an EasterEggRepositoryImpl from six providers plus a RealClock that
 * it creates itself. Each get() resolves, in constructor order, the dispatcher, config DAO,
 * easter-egg DAO, GDPR logger, subscriber id and API client, with the clock passed as the fourth
 * argument. Because EasterEggDao_Factory constructs a new DAO on each call, every repository
 * receives its own DAO, while the subscriber id is the single instance bound into the graph.
 */
package sk.o2.radost.easteregg.data

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.clock.RealClock
import sk.o2.config.ConfigDao
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.gdpr.GdprLogger
import sk.o2.radost.easteregg.data.remote.EasterEggApiClient_Factory
import sk.o2.subscriber.SubscriberId

public class EasterEggRepositoryImpl_Factory(
  dispatcherProvider: Provider<DispatcherProvider>,
  configDaoProvider: ConfigDaoImpl_Factory,
  easterEggDaoProvider: EasterEggDao_Factory,
  gdprLoggerProvider: Provider<GdprLogger>,
  subscriberIdProvider: InstanceFactory<SubscriberId>,
  apiClientProvider: EasterEggApiClient_Factory,
) : Factory<EasterEggRepositoryImpl> {
  public val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * The out projection lets ConfigDaoImpl_Factory, which supplies an implementation of ConfigDao,
   * be stored here. The field is only read through get().
   */
  public val configDaoProvider: Provider<out ConfigDao> = configDaoProvider

  public val easterEggDaoProvider: Provider<EasterEggDao> = easterEggDaoProvider

  public val gdprLoggerProvider: Provider<GdprLogger> = gdprLoggerProvider

  public val subscriberIdProvider: Provider<SubscriberId> = subscriberIdProvider

  public val apiClientProvider: EasterEggApiClient_Factory = apiClientProvider

  override fun get(): EasterEggRepositoryImpl {
    // The clock is built here rather than taken from the graph, so each repository gets its own
    // new RealClock.
    return EasterEggRepositoryImpl(dispatcherProvider.get(), configDaoProvider.get(), easterEggDaoProvider.get(), RealClock(), gdprLoggerProvider.get(), subscriberIdProvider.get(), apiClientProvider.get())
  }

  public companion object
}
