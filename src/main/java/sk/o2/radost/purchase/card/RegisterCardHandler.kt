/*
 * Starts card registration in the view model's coroutine scope with the given text.
 */
package sk.o2.radost.purchase.card

import kotlinx.coroutines.launch

internal class RegisterCardHandler(private val viewModel: PurchaseCardViewModel) : (String) -> Unit {

    override fun invoke(cardToken: String) {
        registerCard(cardToken)
    }

    private fun registerCard(cardToken: String) {
        // Taps are dropped while isProcessing is true, so repeated clicks launch no extra
        // registration.
        if (viewModel.state.value.isProcessing) return

        viewModel.scope.launch {
            viewModel.registerCard(cardToken)
        }
    }
}
