/*
 * A state reducer that writes newValue into the PUK code validation status when kind is 0, and
 * into the scanned SIM serial number status for any other kind.
 */
package sk.o2.radost.order.barcodescanner

import sk.o2.validation.ValidatorStatus

class BarcodeScannerStatusUpdater(val newValue: ValidatorStatus, val kind: Int) : Function1<BarcodeScannerResultViewModel.State, BarcodeScannerResultViewModel.State> {
  override fun invoke(state: BarcodeScannerResultViewModel.State): BarcodeScannerResultViewModel.State {
    return when (kind) {
      0 -> state.copy(pukCodeValidationStatus = newValue)
      else -> state.copy(scannedSimSerialNumberValidationStatus = newValue)
    }
  }
}
