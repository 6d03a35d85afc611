/*
 * Implements Dagger's Factory typed to supply BarcodeScannerResultViewModel, with an empty
 * companion object.
 */
package sk.o2.radost.order.barcodescanner.di

import dagger.internal.Factory
import sk.o2.radost.order.barcodescanner.BarcodeScannerResultViewModel

class BarcodeScannerResultControllerModule_BarcodeScannerResultViewModelFactory :
    Factory<BarcodeScannerResultViewModel> {
  override fun get(): BarcodeScannerResultViewModel {
    throw NullPointerException()
  }

  companion object
}
