/*
 * Declares a no-argument Dagger Factory typed to CitizenshipSelectionViewModelFactory, with an
 * empty companion object.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection.di

import dagger.internal.Factory

public class CitizenshipSelectionViewModelFactory_Factory :
    Factory<CitizenshipSelectionViewModelFactory> {
  override fun `get`(): CitizenshipSelectionViewModelFactory = throw NullPointerException()

  public companion object
}
