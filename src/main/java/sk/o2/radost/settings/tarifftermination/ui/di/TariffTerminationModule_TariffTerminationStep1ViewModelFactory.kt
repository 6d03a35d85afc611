/*
 * Dagger Factory typed for TariffTerminationStep1ViewModel that holds no providers, so get() draws
 * on no other bindings, and its companion is empty.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dagger.internal.Factory
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep1ViewModel

class TariffTerminationModule_TariffTerminationStep1ViewModelFactory :
    Factory<TariffTerminationStep1ViewModel> {
  override fun get(): TariffTerminationStep1ViewModel {
    throw NullPointerException()
  }

  public companion object {
  }
}
