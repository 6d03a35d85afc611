/*
 * Submit callback: it reads one state snapshot, does nothing without a transaction or while
 * loading, and otherwise calls updateEmail with that snapshot and its email in the view model's
 * scope.
 */
package sk.o2.radost.purchase.ordercreated.ui

import kotlinx.coroutines.launch

internal class SubmitEmailListener(private val viewModel: PurchaseOrderCreatedVerifyEmailViewModel) : () -> Unit {

    override fun invoke() {
        val state = viewModel.state.value
        if (state.transaction == null) return
        if (state.isLoading) return

        val newEmail = state.email
        viewModel.scope.launch {
            viewModel.updateEmail(state, newEmail)
        }
    }

}
