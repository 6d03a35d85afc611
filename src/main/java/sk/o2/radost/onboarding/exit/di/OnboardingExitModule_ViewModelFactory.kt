/*
 * Dagger Factory for OnboardingExitViewModel, named after the viewModel provider in
 * OnboardingExitModule; its companion declares no members.
 */
package sk.o2.radost.onboarding.exit.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.exit.OnboardingExitViewModel

public class OnboardingExitModule_ViewModelFactory : Factory<OnboardingExitViewModel> {
  override fun get(): OnboardingExitViewModel {
    throw NullPointerException()
  }

  public companion object
}
