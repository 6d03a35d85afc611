/*
 * Contributes a provider to the onboarding scope graph that builds the image saver from the
 * Android Context, so any OnboardingImageSaver dependency there gets OnboardingImageSaverImpl.
 */
package sk.o2.radost.onboarding.di

import sk.o2.onboarding.di.OnboardingScope

import android.content.Context
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import sk.o2.radost.onboarding.OnboardingImageSaver
import sk.o2.radost.onboarding.OnboardingImageSaverImpl

@ContributesTo(OnboardingScope::class)
internal interface OnboardingImageSaverModule {
    @Provides
    fun provideOnboardingImageSaver(
        context: Context,
    ): OnboardingImageSaver = OnboardingImageSaverImpl(context)
}
