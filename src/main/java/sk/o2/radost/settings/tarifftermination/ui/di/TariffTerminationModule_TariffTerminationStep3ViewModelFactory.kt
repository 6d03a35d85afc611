/*
 * Dagger Factory typed for TariffTerminationStep3ViewModel that holds no providers, so get() draws
 * on no other bindings, and its companion is empty.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dagger.internal.Factory
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep3ViewModel

class TariffTerminationModule_TariffTerminationStep3ViewModelFactory :
    Factory<TariffTerminationStep3ViewModel> {
  override fun get(): TariffTerminationStep3ViewModel {
    throw NullPointerException()
  }

  public companion object {
  }
}
