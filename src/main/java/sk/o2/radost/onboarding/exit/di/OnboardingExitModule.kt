/*
 * Dagger module building a fresh OnboardingExitViewModel without arguments whenever its unscoped
 * viewModel provider runs.
 */
package sk.o2.radost.onboarding.exit.di

import dagger.Module
import dagger.Provides

import sk.o2.radost.onboarding.exit.OnboardingExitViewModel

@Module
public class OnboardingExitModule {
  @Provides
  internal fun viewModel(): OnboardingExitViewModel = OnboardingExitViewModel()
}
