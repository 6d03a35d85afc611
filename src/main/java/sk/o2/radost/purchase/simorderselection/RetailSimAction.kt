/*
 * Records an order_retail_sim analytics event, then launches the view model's retail-SIM handling
 * in its scope, so the event is tracked before the coroutine starts.
 */
package sk.o2.radost.purchase.simorderselection

import kotlinx.coroutines.launch

internal class RetailSimAction(
    private val viewModel: SimOrderSelectionViewModel,
) : () -> Unit {
    override fun invoke() = retailSim()

    fun retailSim() {
        viewModel.analytics.trackEvent("order_retail_sim") {}
        viewModel.scope.launch { viewModel.retailSimClicked() }
    }
}
