/*
 * Builds a new face capture repository on every get call from four dependencies. The image saver
 * comes from its own module factory and is cast to the saver type. The API client, GDPR logger and
 * dispatcher provider are read from Dagger providers when get runs, not when the factory is
 * created.
 */
package sk.o2.facecapture.data.di

import dagger.internal.Factory
import javax.inject.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.facecapture.data.FaceCaptureRepository
import sk.o2.facecapture.data.FaceCaptureRepositoryImpl
import sk.o2.gdpr.GdprLogger
import sk.o2.ocr.data.FaceRecoApiClient
import sk.o2.radost.onboarding.OnboardingImageSaver
import sk.o2.radost.onboarding.di.OnboardingImageSaverModule_OnboardingImageSaverFactory

public class FaceCaptureModule_FaceCaptureRepositoryFactory(
  private val onboardingImageSaver: OnboardingImageSaverModule_OnboardingImageSaverFactory,
  private val faceRecoApiClient: Provider<FaceRecoApiClient>,
  private val gdprLogger: Provider<GdprLogger>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FaceCaptureRepository> {
  public override fun `get`(): FaceCaptureRepository =
      FaceCaptureRepositoryImpl(onboardingImageSaver.get() as OnboardingImageSaver,
      faceRecoApiClient.get(), gdprLogger.get(), dispatcherProvider.get())

  public companion object
}
