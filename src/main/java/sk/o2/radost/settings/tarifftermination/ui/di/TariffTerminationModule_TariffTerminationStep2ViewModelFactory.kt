/*
 * Dagger Factory typed for TariffTerminationStep2ViewModel that holds no providers, so get() draws
 * on no other bindings, and its companion is empty.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dagger.internal.Factory
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep2ViewModel

class TariffTerminationModule_TariffTerminationStep2ViewModelFactory :
    Factory<TariffTerminationStep2ViewModel> {
  override fun get(): TariffTerminationStep2ViewModel {
    throw NullPointerException()
  }

  public companion object {
  }
}
