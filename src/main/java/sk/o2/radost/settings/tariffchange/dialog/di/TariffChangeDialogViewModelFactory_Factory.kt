/*
 * Dagger Factory typed for TariffChangeDialogViewModelFactory that takes no providers, so get()
 * draws on no other binding.
 */
package sk.o2.radost.settings.tariffchange.dialog.di

import dagger.internal.Factory

class TariffChangeDialogViewModelFactory_Factory : Factory<TariffChangeDialogViewModelFactory> {
  override fun get(): TariffChangeDialogViewModelFactory {
    throw NullPointerException()
  }

  public companion object {
  }
}
