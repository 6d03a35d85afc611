/*
 * Provides OcrRepository: each get call constructs an OcrRepositoryImpl from the face-recognition
 * API client, the onboarding image saver and the dispatcher provider.
 */
package sk.o2.ocr.data.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.ocr.data.FaceRecoApiClient
import sk.o2.ocr.data.OcrRepository
import sk.o2.ocr.data.OcrRepositoryImpl
import sk.o2.radost.onboarding.di.OnboardingImageSaverModule_OnboardingImageSaverFactory

/**
 * Inputs arrive through three handle types: a dagger.internal.Provider, the generated image-saver
 * factory used directly, and a javax.inject.Provider. All are resolved only when get runs.
 */
public class OcrModule_OcrRepositoryFactory(
  public val faceRecoApiClientProvider: Provider<FaceRecoApiClient>,
  public val onboardingImageSaver: OnboardingImageSaverModule_OnboardingImageSaverFactory,
  public val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : Factory<OcrRepository> {
  public override fun `get`(): OcrRepository = OcrRepositoryImpl(faceRecoApiClientProvider.get(),
      onboardingImageSaver.get(), dispatcherProvider.get())

  public companion object
}
