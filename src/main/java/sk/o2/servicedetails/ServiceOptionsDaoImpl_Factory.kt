/*
 * Supplies ServiceOptionsDaoImpl instances for Dagger: every get call reads the service-options
 * queries factory and the dispatcher provider, then passes both values to a newly constructed DAO.
 */
package sk.o2.servicedetails

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_ServiceOptionsQueriesFactory

public class ServiceOptionsDaoImpl_Factory(
  public val queriesFactory: DatabaseModule_ServiceOptionsQueriesFactory,
  public val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ServiceOptionsDaoImpl> {
  override fun `get`(): ServiceOptionsDaoImpl = ServiceOptionsDaoImpl(queriesFactory.`get`(),
      dispatcherProvider.`get`())

  public companion object
}
