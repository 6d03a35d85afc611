package sk.o2.radost.user.payment.data

import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.MutationColumns
import sk.o2.mutation.db.toMutationState
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

// Maps a row of the debt table to the domain model.
internal fun mapper(
    id: DebtId,
    amount: Double,
    otherAmount: Double,
    suspended: Boolean,
    otherAmountLevel: Debt.OtherAmountLevel,
    lastOverUsagePaymentTimestamp: Long?,
    otherAmountComputedTimestamp: Long?,
    details: List<Debt.Detail>?,
    payment_mutationState: DbMutationState,
    payment_mutationId: MutationId?,
    payment_mutationTimestamp: Long?,
    subscriberId: SubscriberId,
    annualAmount: Double?,
): Debt = Debt(
    id,
    amount,
    otherAmount,
    annualAmount,
    suspended,
    otherAmountLevel,
    lastOverUsagePaymentTimestamp,
    otherAmountComputedTimestamp,
    details,
    MutationColumns(payment_mutationState, payment_mutationId, payment_mutationTimestamp).toMutationState()
)
