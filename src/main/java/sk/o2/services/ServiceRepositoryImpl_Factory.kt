/*
 * Assembles a ServiceRepositoryImpl for Dagger from a remote API client, a service DAO, the
 * subscriber id, a service-details repository, a credit provider, a mutation id generator and a
 * URL authorizer. Concrete factories passed to the constructor are widened to provider-typed
 * properties. get resolves each provider at call time and passes the results in the repository's
 * constructor order.
 */
package sk.o2.services

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.auth.UrlAuthorizer
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.radost.CreditProviderImpl
import sk.o2.radost.CreditProviderImpl_Factory
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.remote.ServiceApiClient
import sk.o2.subscriber.SubscriberId

public class ServiceRepositoryImpl_Factory(
  public val apiClientProvider: Provider<ServiceApiClient>,
  daoFactory: ServiceDaoImpl_Factory,
  subscriberIdInstance: InstanceFactory<SubscriberId>,
  public val serviceDetailsRepositoryProvider: Provider<ServiceDetailsRepository>,
  CreditProviderImpl: CreditProviderImpl_Factory,
  modificationIdGeneratorFactory: MutationModule_ModificationIdGeneratorFactory,
  public val urlAuthorizerProvider: Provider<UrlAuthorizer>,
) : Factory<ServiceRepositoryImpl> {
  /**
   * Exposes the DAO factory as a ServiceDao provider, whose result get passes as the second
   * repository argument.
   */
  public val daoProvider: Provider<out ServiceDao> = daoFactory

  /**
   * The subscriber id comes from an instance factory, so every repository built here receives the
   * SubscriberId instance bound to that factory.
   */
  public val subscriberIdProvider: Provider<SubscriberId> = subscriberIdInstance

  /**
   * The modification id generator factory supplies the MutationIdGenerator that the repository
   * uses.
   */
  public val modificationIdGeneratorProvider: Provider<out MutationIdGenerator> =
      modificationIdGeneratorFactory

  // The credit provider is created directly instead of through its factory.
  override fun `get`(): ServiceRepositoryImpl = ServiceRepositoryImpl(apiClientProvider.`get`(),
      daoProvider.`get`(), subscriberIdProvider.`get`(), serviceDetailsRepositoryProvider.`get`(),
      CreditProviderImpl(), modificationIdGeneratorProvider.`get`(),
      urlAuthorizerProvider.`get`())

  public companion object
}
