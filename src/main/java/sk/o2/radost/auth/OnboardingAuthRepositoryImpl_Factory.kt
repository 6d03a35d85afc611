/*
 * Assembles OnboardingAuthRepositoryImpl from nine inputs: the onboarding auth client, install ID,
 * access-token DAO, flow repository, config DAO, config sync repository, DAO transacter,
 * dispatchers and environment config. Each get() resolves all nine and returns a new repository,
 * so whether callers share one instance depends on how this factory is scoped.
 */
package sk.o2.radost.auth

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.base.EnvironmentConfig
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.config.ConfigSyncRepository
import sk.o2.install.InstallIdProvider
import sk.o2.radost.auth.di.OnboardingAuthModule_OnboardingAuthClientFactory
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Four inputs are typed as concrete factory classes rather than Provider. environmentConfig is an
 * InstanceFactory, which hands back the same EnvironmentConfig object on every call.
 */
public class OnboardingAuthRepositoryImpl_Factory(
  private val authApiClient: OnboardingAuthModule_OnboardingAuthClientFactory,
  private val installIdProvider: Provider<InstallIdProvider>,
  private val onboardingAccessTokenDao: OnboardingAccessTokenDaoImpl_Factory,
  private val onboardingFlowRepository: Provider<OnboardingFlowRepository>,
  private val configDao: ConfigDaoImpl_Factory,
  private val configSyncRepository: Provider<ConfigSyncRepository>,
  private val daoTransactor: DatabaseModule_DaoTransacterFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val environmentConfig: InstanceFactory<EnvironmentConfig>,
) : Factory<OnboardingAuthRepositoryImpl> {
  /**
   * Arguments are passed in constructor order. DispatcherProvider here is the sk.o2.base type, not
   * the sk.o2.dispatcherprovider one used by the tracker and logouter factories.
   */
  override fun `get`(): OnboardingAuthRepositoryImpl =
      OnboardingAuthRepositoryImpl(authApiClient.get(), installIdProvider.get(), onboardingAccessTokenDao.get(),
      onboardingFlowRepository.get(), configDao.get(), configSyncRepository.get(), daoTransactor.get(),
      dispatcherProvider.get(), environmentConfig.get())

  public companion object
}
