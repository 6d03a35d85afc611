/*
 * Dagger Factory for AssistedOnboardingCardVerificationViewModelFactory; its get method uses no
 * injected providers and the class keeps no state.
 */
package sk.o2.radost.cardverification.di

import dagger.internal.Factory

class AssistedOnboardingCardVerificationViewModelFactory_Factory :
    Factory<AssistedOnboardingCardVerificationViewModelFactory> {
  override fun get(): AssistedOnboardingCardVerificationViewModelFactory {
    throw NullPointerException()
  }

  companion object
}
