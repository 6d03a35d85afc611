/*
 * Builds OnboardingRepositoryImpl for Dagger from five inputs: the onboarding API client, the
 * call-me-back API client, the GDPR logger, the mutation id generator and the dispatcher provider.
 * The two API client inputs and the id generator input are typed as concrete factory classes. The
 * logger and the dispatcher provider arrive as generic Provider instances.
 */
package sk.o2.radost.onboarding.data

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.callmeback.di.CallMeBackOnboardingModule_OnboardingCallMeBackApiClientFactory
import sk.o2.gdpr.GdprLogger
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.radost.onboarding.data.remote.OnboardingApiClientImpl_Factory

public class OnboardingRepositoryImpl_Factory(
  public val onboardingApiClientProvider: OnboardingApiClientImpl_Factory,
  public val callMeBackApiClientProvider: CallMeBackOnboardingModule_OnboardingCallMeBackApiClientFactory,
  public val gdprLoggerProvider: Provider<GdprLogger>,
  public val mutationIdGeneratorProvider: MutationModule_ModificationIdGeneratorFactory,
  public val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<OnboardingRepositoryImpl> {
  /**
   * Each call asks every input for a value, in the constructor's parameter order, and returns a
   * new repository, so this class holds nothing between calls.
   */
  override fun `get`(): OnboardingRepositoryImpl = OnboardingRepositoryImpl(
    onboardingApiClientProvider.get(),
    callMeBackApiClientProvider.get(),
    gdprLoggerProvider.`get`(),
    mutationIdGeneratorProvider.get(),
    dispatcherProvider.`get`(),
  )

  public companion object
}
