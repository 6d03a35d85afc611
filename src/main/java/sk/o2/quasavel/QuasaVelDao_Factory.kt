/*
 * Creates a QuasaVelDao from the blocked-call queries, a DispatcherProvider and a key-value store,
 * each fetched from its provider on every get(). A new RealClock is built here instead of being
 * injected.
 */
package sk.o2.quasavel

import dagger.internal.Factory
import dagger.internal.Provider

import sk.o2.base.DispatcherProvider
import sk.o2.clock.RealClock
import sk.o2.keyvaluestore.KeyValueStoreImpl_Factory
import sk.o2.radost.db.di.DatabaseModule_BlockedCallQueriesFactory

class QuasaVelDao_Factory(
  private val blockedCallQueriesProvider: DatabaseModule_BlockedCallQueriesFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val keyValueStoreProvider: KeyValueStoreImpl_Factory,
) : Factory<QuasaVelDao> {
  public override fun `get`(): QuasaVelDao = QuasaVelDao(blockedCallQueriesProvider.`get`(),
      dispatcherProvider.`get`(), keyValueStoreProvider.`get`(), RealClock())

  public companion object
}
