/*
 * Turns the continue click into a view model confirmValues call, built from the current state
 * snapshot.
 */
package sk.o2.radost.order.barcodescanner

import sk.o2.base.Loading
import sk.o2.base.ext.sanitize
import sk.o2.radost.onboarding.data.Sim

class ConfirmValuesReference(private val receiver: BarcodeScannerResultViewModel) : () -> Unit {
    override fun invoke() {
        confirmValues()
    }

    fun confirmValues() {
        val viewModel = receiver
        val state = viewModel.state.value
        val transactionId = state.transactionId
        // Does nothing without a transactionId or while a request is Loading.
        if (transactionId != null) {
            if (state.signal is Loading) return

            val sim = Sim(state.scannedSimSerialNumber.sanitize(), state.pukCode)
            viewModel.confirmValues(transactionId, sim)
        }
    }
}
