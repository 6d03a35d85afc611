/*
 * Implements Dagger's Factory typed to supply BarcodeScannerInstructionsViewModel, with an empty
 * companion object.
 */
package sk.o2.radost.order.barcodescanner.di

import dagger.internal.Factory
import sk.o2.radost.order.barcodescanner.BarcodeScannerInstructionsViewModel

class BarcodeScannerInstructionsControllerModule_BarcodeScannerInstructionsViewModelFactory :
    Factory<BarcodeScannerInstructionsViewModel> {
  override fun get(): BarcodeScannerInstructionsViewModel {
    throw NullPointerException()
  }

  companion object
}
