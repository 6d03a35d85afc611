/*
 * A Dagger Factory that constructs an EasterEggDao from a dispatcher provider, a bound
 * SubscriberId instance and the database module's EasterEggQueries factory. It creates a new DAO
 * on every get().
 */
package sk.o2.radost.easteregg.data

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_EasterEggQueriesFactory
import sk.o2.radost.easteregg.EasterEggQueries
import sk.o2.subscriber.SubscriberId

public class EasterEggDao_Factory(
  dispatcherProvider: Provider<DispatcherProvider>,
  subscriberIdProvider: InstanceFactory<SubscriberId>,
  queriesProvider: DatabaseModule_EasterEggQueriesFactory,
) : Factory<EasterEggDao> {
  public val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * The value is backed by an InstanceFactory, so every get() returns the same bound SubscriberId
   * rather than creating one.
   */
  public val subscriberIdProvider: Provider<SubscriberId> = subscriberIdProvider

  public val queriesProvider: Provider<EasterEggQueries> = queriesProvider

  override fun get(): EasterEggDao {
    return EasterEggDao(dispatcherProvider.get(), subscriberIdProvider.get(), queriesProvider.get())
  }

  public companion object
}
