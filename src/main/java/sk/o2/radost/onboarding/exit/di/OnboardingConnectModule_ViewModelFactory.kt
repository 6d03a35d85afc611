/*
 * Internal Dagger Factory for OnboardingConnectViewModel, named after the viewModel provider in
 * OnboardingConnectModule; its companion object has no members.
 */
package sk.o2.radost.onboarding.exit.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.exit.OnboardingConnectViewModel

internal class OnboardingConnectModule_ViewModelFactory : Factory<OnboardingConnectViewModel> {
  override fun get(): OnboardingConnectViewModel {
    throw NullPointerException()
  }

  public companion object
}
