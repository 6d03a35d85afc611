/*
 * Creates a new OnboardingImageSaverImpl on each get, always wrapping the same Context held by the
 * InstanceFactory; the class is internal to its module.
 */
package sk.o2.radost.onboarding.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import sk.o2.radost.onboarding.OnboardingImageSaver
import sk.o2.radost.onboarding.OnboardingImageSaverImpl

internal class OnboardingImageSaverModule_OnboardingImageSaverFactory(
    private val contextProvider: InstanceFactory<Context>,
) : Factory<OnboardingImageSaver> {
  public override fun `get`(): OnboardingImageSaver =
      OnboardingImageSaverImpl(contextProvider.get())

  public companion object
}
