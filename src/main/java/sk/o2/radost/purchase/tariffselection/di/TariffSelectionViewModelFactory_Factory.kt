/*
 * A Dagger Factory for TariffSelectionViewModelFactory taking no dependencies, with an empty
 * companion object.
 */
package sk.o2.radost.purchase.tariffselection.di

import dagger.internal.Factory

public class TariffSelectionViewModelFactory_Factory : Factory<TariffSelectionViewModelFactory> {
  override fun get(): TariffSelectionViewModelFactory = throw NullPointerException()

  public companion object
}
