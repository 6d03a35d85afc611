/*
 * Dagger Factory for OnboardingInterruptedDialogViewModelFactory; every call to get throws
 * NullPointerException instead of returning an instance.
 */
package sk.o2.radost.intro.ui.dialog.di

import dagger.internal.Factory

public class OnboardingInterruptedDialogViewModelFactory_Factory :
    Factory<OnboardingInterruptedDialogViewModelFactory> {
  override fun `get`(): OnboardingInterruptedDialogViewModelFactory = throw NullPointerException()
}
