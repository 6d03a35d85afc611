package sk.o2.radost.user.payment.data

import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.toMutationState
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

// Maps a row of the debt table to the domain model.
internal fun mapper(
    id: DebtId,
    amount: Double,
    paidAmount: Double,
    isOverdue: Boolean,
    otherAmountLevel: Debt.OtherAmountLevel,
    dueDate: Long?,
    paidDate: Long?,
    details: List<Debt.Detail>?,
    payment_mutationState: DbMutationState,
    payment_mutationId: MutationId?,
    payment_mutationTimestamp: Long?,
    subscriberId: SubscriberId?,
    interest: Double?,
): Debt = Debt(
    id,
    amount,
    paidAmount,
    interest,
    isOverdue,
    otherAmountLevel,
    dueDate,
    paidDate,
    details,
    payment_mutationState.toMutationState(payment_mutationId, payment_mutationTimestamp)
)
