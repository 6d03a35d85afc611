/*
 * Dagger Factory for BiometricCheckViewModel, named for the viewModel provider of a Module in
 * BiometricCheckControllerComponent; the companion has no members.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckViewModel

public class BiometricCheckControllerComponent_Module_ViewModelFactory : Factory<BiometricCheckViewModel> {
  override fun get(): BiometricCheckViewModel {
    throw NullPointerException()
  }

  public companion object
}
