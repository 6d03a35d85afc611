/*
 * Dagger factory that builds a ServiceRepositoryImpl, handed out as ServiceRepository, from the
 * service API client, service DAO, subscriber ID, service-details repository, a credit provider, a
 * modification-ID generator and a URL authorizer.
 */
package sk.o2.services.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import sk.o2.auth.UrlAuthorizer
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.radost.di.`SubscriberImplModule$creditProvider$1`
import sk.o2.radost.di.SubscriberImplModule_CreditProviderFactory
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.ServiceDaoImpl_Factory
import sk.o2.services.ServiceRepository
import sk.o2.services.ServiceRepositoryImpl
import sk.o2.services.remote.ServiceApiClient
import sk.o2.subscriber.SubscriberId

class ServiceModule_ServiceRepositoryFactory(
  private val serviceApiClientProvider: Provider<ServiceApiClient>,
  private val serviceDaoProvider: ServiceDaoImpl_Factory,
  private val subscriberIdProvider: InstanceFactory<SubscriberId>,
  private val serviceDetailsRepositoryProvider: dagger.internal.Provider<ServiceDetailsRepository>,
  creditProvider: SubscriberImplModule_CreditProviderFactory,
  private val modificationIdGeneratorProvider: MutationModule_ModificationIdGeneratorFactory,
  private val urlAuthorizerProvider: Provider<UrlAuthorizer>
) : Factory<ServiceRepository>{
  /**
   * Builds a new repository on every call and keeps none; the subscriber ID comes from an
   * InstanceFactory, so every repository gets the same SubscriberId instance, while sharing of the
   * other dependencies depends on their providers.
   */
  override fun get(): ServiceRepository {
    return ServiceRepositoryImpl(serviceApiClientProvider.get(), serviceDaoProvider.get(), subscriberIdProvider.get(), serviceDetailsRepositoryProvider.get(), `SubscriberImplModule$creditProvider$1`(), modificationIdGeneratorProvider.get(), urlAuthorizerProvider.get())
  }
}
