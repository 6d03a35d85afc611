/*
 * A Dagger Factory for TariffSelectionDialogViewModelFactory whose constructor has no dependencies
 * and whose companion object is empty.
 */
package sk.o2.radost.purchase.tariffselection.dialog.di

import dagger.internal.Factory

public class TariffSelectionDialogViewModelFactory_Factory :
    Factory<TariffSelectionDialogViewModelFactory> {
  override fun get(): TariffSelectionDialogViewModelFactory = throw NullPointerException()

  public companion object
}
