/*
 * Reacts to edits of the email field: it writes the new text into view-model state at once, then
 * passes it to the view model's emailChanged inside the view model's scope.
 */
package sk.o2.radost.purchase.ordercreated.ui

import kotlinx.coroutines.launch

internal class EmailChangedListener(private val viewModel: PurchaseOrderCreatedVerifyEmailViewModel) : (String) -> Unit {

    override fun invoke(email: String) {
        // Skipping a value equal to the current one avoids a redundant state update and a second
        // emailChanged call.
        if (email == viewModel.state.value.email) return

        // Update current state to show changes in UI
        viewModel.reduce { it.copy(email = email) }

        viewModel.scope.launch {
            viewModel.emailChanged(email)
        }
    }
}
