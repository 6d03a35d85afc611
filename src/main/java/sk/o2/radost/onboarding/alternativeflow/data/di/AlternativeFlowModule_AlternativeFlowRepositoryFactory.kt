/*
 * Supplies AlternativeFlowRepository by combining the alternative-flow API client, the onboarding
 * image saver, a DispatcherProvider and a UUID generator.
 */
package sk.o2.radost.onboarding.alternativeflow.data.di

import dagger.internal.Factory

import javax.inject.Provider

import sk.o2.base.DispatcherProvider
import sk.o2.radost.onboarding.alternativeflow.data.AlternativeFlowRepository
import sk.o2.radost.onboarding.alternativeflow.data.AlternativeFlowRepositoryImpl
import sk.o2.radost.onboarding.di.OnboardingImageSaverModule_OnboardingImageSaverFactory
import sk.o2.uuid.RealUuidGenerator

public class AlternativeFlowModule_AlternativeFlowRepositoryFactory(
  private val apiClientProvider: AlternativeFlowModule_AlternativeFlowApiClientFactory,
  private val imageSaver: OnboardingImageSaverModule_OnboardingImageSaverFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<AlternativeFlowRepository> {
  /**
   * Each get() asks both factories for their objects and creates a new RealUuidGenerator, so no
   * generator is shared between repositories.
   */
  override fun `get`(): AlternativeFlowRepository {
    return AlternativeFlowRepositoryImpl(apiClientProvider.`get`(), imageSaver.`get`(),
        dispatcherProvider.`get`(), RealUuidGenerator())
  }

  public companion object
}
