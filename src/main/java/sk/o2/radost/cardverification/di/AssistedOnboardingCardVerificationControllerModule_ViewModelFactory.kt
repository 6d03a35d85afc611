/*
 * Implements Dagger's Factory contract for AssistedOnboardingCardVerificationViewModel, so the
 * dependency graph requests that view model through get(), and its companion object declares no
 * members.
 */
package sk.o2.radost.cardverification.di

import dagger.internal.Factory
import sk.o2.radost.cardverification.AssistedOnboardingCardVerificationViewModel

class AssistedOnboardingCardVerificationControllerModule_ViewModelFactory :
    Factory<AssistedOnboardingCardVerificationViewModel> {
  override fun get(): AssistedOnboardingCardVerificationViewModel {
    throw NullPointerException()
  }

  companion object
}
