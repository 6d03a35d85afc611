/*
 * Contributes to the AppScope graph a binding that supplies OnboardingNavigatorFactoryImpl
 * wherever an OnboardingNavigator.Factory is requested.
 */
package sk.o2.radost.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.radost.OnboardingNavigatorFactoryImpl
import sk.o2.radost.onboarding.OnboardingNavigator

@ContributesTo(
    scope = AppScope::class,
)
@Module
public object OnboardingNavigatorModule {
    @Provides
    public fun onboardingNavigatorFactory(): OnboardingNavigator.Factory =
        OnboardingNavigatorFactoryImpl()
}
