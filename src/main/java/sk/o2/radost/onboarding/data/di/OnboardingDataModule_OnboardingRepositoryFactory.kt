/*
 * Assembles OnboardingRepositoryImpl from the onboarding API client, the call-me-back API client,
 * the GDPR logger, the mutation id generator and the dispatcher provider. Two inputs arrive as
 * concrete generated factories and are widened to Provider fields, so every dependency is fetched
 * through get. Each call fetches every dependency anew and returns a new repository.
 */
package sk.o2.radost.onboarding.data.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.callmeback.CallMeBackApiClient
import sk.o2.callmeback.di.CallMeBackOnboardingModule_OnboardingCallMeBackApiClientFactory
import sk.o2.gdpr.GdprLogger
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.OnboardingRepositoryImpl
import sk.o2.radost.onboarding.data.remote.OnboardingApiClient
import sk.o2.radost.onboarding.data.remote.OnboardingApiClientImpl_Factory

/**
 * Provides [OnboardingRepository].
 */
public class OnboardingDataModule_OnboardingRepositoryFactory(
  onboardingApiClient: OnboardingApiClientImpl_Factory,
  private val callMeBackApiClient: CallMeBackOnboardingModule_OnboardingCallMeBackApiClientFactory,
  private val gdprLogger: Provider<GdprLogger>,
  mutationIdGenerator: MutationModule_ModificationIdGeneratorFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<OnboardingRepository> {
  /**
   * Concrete factories are stored as covariant Providers so that get yields the interface types
   * the repository constructor takes.
   */
  private val onboardingApiClient: Provider<out OnboardingApiClient> = onboardingApiClient
  private val mutationIdGenerator: Provider<out MutationIdGenerator> = mutationIdGenerator

  public override fun `get`(): OnboardingRepository {
    val onboardingApi: OnboardingApiClient = onboardingApiClient.`get`()
    val callMeBackApi: CallMeBackApiClient = callMeBackApiClient.`get`()
    val logger: GdprLogger = gdprLogger.`get`()
    val generator: MutationIdGenerator = mutationIdGenerator.`get`()
    val dispatchers: DispatcherProvider = dispatcherProvider.`get`()
    // The mutation id generator is passed under the mmId parameter name.
    return OnboardingRepositoryImpl(
      onboardingApi = onboardingApi,
      callMeBackApi = callMeBackApi,
      gdprLogger = logger,
      mmId = generator,
      dispatcherProvider = dispatchers,
    )
  }

  public companion object
}
