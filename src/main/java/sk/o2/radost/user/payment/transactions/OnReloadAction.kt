/*
 * Resets the view model's transaction load signal to Uninitialized and leaves the rest of its
 * state unchanged.
 */
package sk.o2.radost.user.payment.transactions

import sk.o2.base.Uninitialized

internal class OnReloadAction(private val viewModel: PaymentTransactionsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.reduce { it.copy(loadTransactionsSignal = Uninitialized) }
    }
}
