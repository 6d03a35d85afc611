/*
 * Declares a no-argument Dagger Factory typed to CountrySelectionViewModelFactory, with an empty
 * companion object.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection.di

import dagger.internal.Factory

public class CountrySelectionViewModelFactory_Factory : Factory<CountrySelectionViewModelFactory> {
  override fun `get`(): CountrySelectionViewModelFactory = throw NullPointerException()

  public companion object
}
