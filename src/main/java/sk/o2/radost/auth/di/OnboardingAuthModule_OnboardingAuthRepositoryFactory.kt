/*
 * A Dagger factory that assembles an OnboardingAuthRepositoryImpl from eight dependencies. Four
 * arrive as generic Providers and four as concrete factories: the auth client, token DAO, config
 * DAO and transactor. The fields widen these factories to Provider<out ...>, so get() can treat
 * every dependency alike. Each get() call pulls every dependency in turn and constructs a new
 * repository, and nothing is cached here.
 */
package sk.o2.radost.auth.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.auth.remote.AuthApiClient
import sk.o2.base.DispatcherProvider
import sk.o2.config.ConfigDao
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.config.ConfigSyncRepository
import sk.o2.install.InstallIdProvider
import sk.o2.radost.auth.OnboardingAccessTokenDao
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.auth.OnboardingAuthRepositoryImpl
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.sqldelight.DaoTransactor

class OnboardingAuthModule_OnboardingAuthRepositoryFactory(
  onboardingAuthApiClient: OnboardingAuthModule_OnboardingAuthClientFactory,
  installIdProvider: Provider<InstallIdProvider>,
  authDao: OnboardingAuthModule_OnboardingAuthDaoFactory,
  onboardingFlowRepository: Provider<OnboardingFlowRepository>,
  configDao: ConfigDaoImpl_Factory,
  configSyncRepository: Provider<ConfigSyncRepository>,
  daoTransactor: DatabaseModule_DaoTransacterFactory,
  dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<OnboardingAuthRepository> {
  /**
   * The out projection lets the concrete client factory be stored as a provider of some
   * AuthApiClient subtype.
   */
  val onboardingAuthApiClientProvider: Provider<out AuthApiClient> = onboardingAuthApiClient

  val installIdProvider: Provider<InstallIdProvider> = installIdProvider

  val authDaoProvider: Provider<out OnboardingAccessTokenDao> = authDao

  val onboardingFlowRepositoryProvider: Provider<OnboardingFlowRepository> = onboardingFlowRepository

  val configDaoProvider: Provider<out ConfigDao> = configDao

  val configSyncRepositoryProvider: Provider<ConfigSyncRepository> = configSyncRepository

  val daoTransactorProvider: Provider<out DaoTransactor> = daoTransactor

  val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * Dependencies are fetched and passed positionally in the order the OnboardingAuthRepositoryImpl
   * constructor takes them. Reordering the arguments would mismatch parameters wherever the types
   * allow it to compile.
   */
  override fun get(): OnboardingAuthRepository {
    val apiClient: AuthApiClient = onboardingAuthApiClientProvider.get()
    val idProvider: InstallIdProvider = installIdProvider.get()
    val tokenDao: OnboardingAccessTokenDao = authDaoProvider.get()
    val flowRepository: OnboardingFlowRepository = onboardingFlowRepositoryProvider.get()
    val configDao: ConfigDao = configDaoProvider.get()
    val syncRepository: ConfigSyncRepository = configSyncRepositoryProvider.get()
    val transactor: DaoTransactor = daoTransactorProvider.get()
    val dispatchers: DispatcherProvider = dispatcherProvider.get()
    return OnboardingAuthRepositoryImpl(apiClient, idProvider, tokenDao, flowRepository, configDao, syncRepository, transactor,
      dispatchers)
  }

  companion object
}
