/*
 * Dagger Factory for the hints dialog view model factory, whose get() always throws
 * NullPointerException instead of returning a value.
 */
package sk.o2.radost.purchase.card.dialog.di

import dagger.internal.Factory

public class OnboardingCardRegistrationHintsDialogViewModelFactory_Factory :
    Factory<OnboardingCardRegistrationHintsDialogViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): OnboardingCardRegistrationHintsDialogViewModelFactory = throw NullPointerException()

  public companion object
}
