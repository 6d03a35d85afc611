/*
 * Dagger Factory type for the countries dialog view model. Its get() returns no instance and
 * throws NullPointerException on every call.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.alternativeflow.information.CountriesDialogViewModel

class CountriesDialogControllerModule_ViewModelFactory : Factory<CountriesDialogViewModel> {
  override fun `get`(): CountriesDialogViewModel = throw NullPointerException()
  
  companion object
}
