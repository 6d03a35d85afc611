/*
 * Dagger factory that binds SubscriberDao to SubscriberDaoImpl and constructs a new implementation
 * around the base subscriber queries each time get is called.
 */
package sk.o2.subscriber.di

import dagger.internal.Factory
import sk.o2.radost.user.subscriber.di.SubscriberAppModule_BaseSubscriberQueriesFactory
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.SubscriberDaoImpl

public class SubscriberAppModule_SubscriberDaoFactory(
  public val baseSubscriberQueriesFactory: SubscriberAppModule_BaseSubscriberQueriesFactory,
) : Factory<SubscriberDao> {
  override fun `get`(): SubscriberDao = SubscriberDaoImpl(baseSubscriberQueriesFactory.`get`())

  public companion object
}
