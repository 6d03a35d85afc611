/*
 * Supplies ServiceDetailsDaoImpl instances for Dagger: every get call reads the service-details
 * queries factory and the dispatcher provider, then passes both values to a newly constructed DAO.
 */
package sk.o2.servicedetails

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_ServiceDetailsQueriesFactory

public class ServiceDetailsDaoImpl_Factory(
  public val queriesFactory: DatabaseModule_ServiceDetailsQueriesFactory,
  public val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ServiceDetailsDaoImpl> {
  override fun `get`(): ServiceDetailsDaoImpl = ServiceDetailsDaoImpl(queriesFactory.`get`(),
      dispatcherProvider.`get`())

  public companion object
}
