/*
 * Dagger factory that assembles a ServiceComplexProcessor, exposed as an ApiComplexProcessor, from
 * the service DAO, the services asset-update timestamp DAO and a ServiceMapper, each read from its
 * provider on every get() call.
 */
package sk.o2.services.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.complex.ApiComplexProcessor
import sk.o2.services.ServiceComplexProcessor
import sk.o2.services.ServiceDaoImpl_Factory
import sk.o2.services.ServiceMapper

class ServiceModule_ServiceSubscriberComplexProcessorFactory(
  private val serviceDaoProvider: ServiceDaoImpl_Factory,
  private val serviceTimestampDaoProvider: ServiceAppModule_ServicesAssetUpdateTimestampDaoFactory,
  private val mapperProvider: Provider<ServiceMapper>
) : Factory<ApiComplexProcessor> {

  override fun get(): ApiComplexProcessor {
    return ServiceComplexProcessor(serviceDaoProvider.get(), serviceTimestampDaoProvider.get(), mapperProvider.get())
  }
}
