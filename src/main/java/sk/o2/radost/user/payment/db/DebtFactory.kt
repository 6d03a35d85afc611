/*
 * Builds the db Debt row from the thirteen decoded column values. Because it implements Function13
 * with the parameter types in column order, an instance can be passed wherever DebtQueries.debt
 * expects a row mapper; SaveDebtTransaction and DebtQueries.debt(subscriberId) both do this.
 */
package sk.o2.radost.user.payment.db

import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

internal class DebtFactory :
    Function13<
        DebtId,
        Double,
        Double,
        Boolean,
        sk.o2.radost.user.payment.Debt.OtherAmountLevel,
        Long?,
        Long?,
        List<sk.o2.radost.user.payment.Debt.Detail>?,
        DbMutationState,
        MutationId?,
        Long?,
        SubscriberId,
        Double?,
        Debt,
        > {
    /**
     * Arguments are positional: the mapper is called with cursor columns 0 to 12 in SELECT order.
     * Reordering them here or in the query compiles silently when the types match, for example
     * amount and otherAmount are both Double, and puts values into the wrong fields.
     */
    override operator fun invoke(
        id: DebtId,
        amount: Double,
        otherAmount: Double,
        suspended: Boolean,
        otherAmountLevel: sk.o2.radost.user.payment.Debt.OtherAmountLevel,
        lastOverUsagePaymentTimestamp: Long?,
        otherAmountComputedTimestamp: Long?,
        details: List<sk.o2.radost.user.payment.Debt.Detail>?,
        paymentMutationState: DbMutationState,
        paymentMutationId: MutationId?,
        paymentMutationTimestamp: Long?,
        subscriberId: SubscriberId,
        annualAmount: Double?,
    ): Debt =
        Debt(
            id = id,
            amount = amount,
            otherAmount = otherAmount,
            suspended = suspended,
            otherAmountLevel = otherAmountLevel,
            lastOverUsagePaymentTimestamp = lastOverUsagePaymentTimestamp,
            otherAmountComputedTimestamp = otherAmountComputedTimestamp,
            details = details,
            payment_mutationState = paymentMutationState,
            payment_mutationId = paymentMutationId,
            payment_mutationTimestamp = paymentMutationTimestamp,
            subscriberId = subscriberId,
            annualAmount = annualAmount,
        )
}
