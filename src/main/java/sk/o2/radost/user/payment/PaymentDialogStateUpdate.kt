/*
 * Turns a card, a debt and the entered amounts into a new payment dialog state, acting as a
 * function from the previous state.
 */
package sk.o2.radost.user.payment

import sk.o2.mutation.MutationState
import sk.o2.registeredcard.RegisteredCard
import sk.o2.registeredcard.detectCardType

class PaymentDialogStateUpdate(
    private val registeredCard: RegisteredCard?,
    private val debt: Debt?,
    private val amount: Double?,
    private val suggestedAmount: Double?,
    private val note: String?,
    val hasPendingMutation: Boolean,
    val isEditable: Boolean
) : Function1<PaymentDialogViewModel.State, PaymentDialogViewModel.State> {
    override fun invoke(prev: PaymentDialogViewModel.State): PaymentDialogViewModel.State {
        // Every field comes from the constructor and prev is never read; hasError is true only
        // when a debt exists and its mutation state is anything other than None.
        return PaymentDialogViewModel.State(
            cardType = registeredCard?.detectCardType(),
            billingInfo = debt?.amount,
            amount = amount,
            suggestedAmount = suggestedAmount,
            note = note,
            hasError = debt != null && debt.mutationState != MutationState.None,
            hasPendingMutation = hasPendingMutation,
            isEditable = isEditable,
        )
    }
}
