/*
 * Dagger factory for ServiceDaoImpl that combines the service queries, a sent-mutation helper and
 * a dispatcher provider, and builds a new DAO on each get call.
 */
package sk.o2.services

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.di.MutationModule_SentMutationResetterFactory
import sk.o2.radost.db.di.DatabaseModule_ServiceQueriesFactory

public class ServiceDaoImpl_Factory(
  public val queriesFactory: DatabaseModule_ServiceQueriesFactory,
  sentMutationResetterFactory: MutationModule_SentMutationResetterFactory,
  public val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ServiceDaoImpl> {
  /**
   * The mutation resetter factory is stored under the SentMutationHelper provider type, so
   * whatever that factory yields becomes the helper argument in get.
   */
  public val sentMutationHelperProvider: Provider<out SentMutationHelper> = sentMutationResetterFactory

  override fun `get`(): ServiceDaoImpl = ServiceDaoImpl(queriesFactory.`get`(),
      sentMutationHelperProvider.`get`(),
      dispatcherProvider.`get`())

  public companion object
}
