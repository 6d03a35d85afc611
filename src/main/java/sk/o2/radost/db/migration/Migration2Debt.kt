package sk.o2.radost.db.migration

import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

/**
 * Isolated structure of the [Debt] dto we need for the migration. We know that the details are always null at that point.
 */
internal data class Migration2Debt(
    val id: DebtId,
    val amount: Double,
    val otherAmount: Double,
    val suspended: Boolean,
    val otherAmountLevel: Debt.OtherAmountLevel,
    val lastOverUsagePaymentTimestamp: Long?,
    val otherAmountComputedTimestamp: Long?,
    val details: Nothing? = null,
    val paymentMutationState: DbMutationState,
    val paymentMutationId: MutationId?,
    val paymentMutationTimestamp: Long?,
    val subscriberId: SubscriberId,
)
