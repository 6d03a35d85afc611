/*
 * Builds an OnboardingImageCleaner around an image saver; because it calls the concrete saver
 * factory, each get also creates a new OnboardingImageSaverImpl.
 */
package sk.o2.radost.onboarding.di

import dagger.internal.Factory
import sk.o2.radost.onboarding.OnboardingImageCleaner

internal class OnboardingModule_OnboardingImageCleanerFactory(
    private val imageSaverFactory: OnboardingImageSaverModule_OnboardingImageSaverFactory,
) : Factory<OnboardingImageCleaner> {
  public override fun `get`(): OnboardingImageCleaner =
      OnboardingImageCleaner(imageSaverFactory.get())

  public companion object
}
