/*
 * Launches the view model's deliver-SIM handling in the view model's coroutine scope; invoking the
 * object and calling deliverSim do the same thing.
 */
package sk.o2.radost.purchase.simorderselection

import kotlinx.coroutines.launch

internal class DeliverSimAction(
    private val viewModel: SimOrderSelectionViewModel,
) : () -> Unit {
    override fun invoke() = deliverSim()

    fun deliverSim() {
        viewModel.scope.launch { viewModel.deliverSimClicked() }
    }
}
