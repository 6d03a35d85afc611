/*
 * Callable for text input. It skips a value equal to the current serial, stores the new serial in
 * state, and then launches the view model's change handling, so the field shows the input before
 * that work starts.
 */
package sk.o2.radost.purchase.sim.ui

import kotlinx.coroutines.launch

internal class SerialNumberChangedRef(
    private val receiver: PurchaseSimViewModel,
) : (String) -> Unit {
    override fun invoke(serialNumber: String) {
        receiver.let { viewModel ->
            if (viewModel.state.value.simSerialNumber == serialNumber) return

            viewModel.reduce(SetStateAction(0, serialNumber))

            viewModel.scope.launch {
                viewModel.simSerialNumberChanged(serialNumber)
            }
        }
    }
}
