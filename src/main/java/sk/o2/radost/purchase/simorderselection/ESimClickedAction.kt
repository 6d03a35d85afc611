/*
 * Starts the view model's eSIM handling in the view model's coroutine scope each time it is
 * invoked.
 */
package sk.o2.radost.purchase.simorderselection

import kotlinx.coroutines.launch

internal class ESimClickedAction(
    private val viewModel: SimOrderSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.scope.launch { viewModel.eSimClicked() }
    }
}
