/*
 * Callable bound to a PurchaseSimViewModel that confirms SIM delivery for the current transaction,
 * using a state snapshot read at tap time.
 */
package sk.o2.radost.purchase.sim.ui

import kotlinx.coroutines.launch

internal class ConfirmSimDeliveryRef(private val receiver: PurchaseSimViewModel) : () -> Unit {
    override fun invoke() {
        receiver.let { viewModel ->
            val state = viewModel.state.value
            val transactionId = state.transactionId ?: return
            // With no transaction id, or while isProcessing is true, the tap is ignored and
            // nothing is launched.
            if (state.isProcessing) return
            val serialNumber = state.simSerialNumber
            viewModel.scope.launch {
                viewModel.confirmSimDelivery(transactionId, serialNumber)
            }
        }
    }
}
