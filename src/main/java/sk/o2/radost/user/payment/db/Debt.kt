/*
 * Row type of the debt table, one property per column in the order the SELECT in DebtQueries reads
 * them; the payment_ columns hold the state of a payment mutation. Adapter groups the column
 * adapters that turn the stored strings into ids, enums and the JSON details list, and back again.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.payment.DebtId
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberId

data class Debt
internal constructor(
    val id: DebtId,
    val amount: Double,
    val otherAmount: Double,
    val suspended: Boolean,
    val otherAmountLevel: sk.o2.radost.user.payment.Debt.OtherAmountLevel,
    val lastOverUsagePaymentTimestamp: Long?,
    val otherAmountComputedTimestamp: Long?,
    val details: List<sk.o2.radost.user.payment.Debt.Detail>?,
    val payment_mutationState: DbMutationState,
    val payment_mutationId: MutationId?,
    val payment_mutationTimestamp: Long?,
    val subscriberId: SubscriberId,
    val annualAmount: Double?,
) {
    // DebtQueries holds one instance as debtAdapter, and every encode and decode of these columns
    // in that class goes through it.
    class Adapter(
        val idAdapter: IdColumnAdapter<DebtId>,
        val otherAmountLevelAdapter: EnumColumnAdapter<sk.o2.radost.user.payment.Debt.OtherAmountLevel>,
        val detailsAdapter: JsonColumnAdapter<List<sk.o2.radost.user.payment.Debt.Detail>>,
        val paymentMutationStateAdapter: EnumColumnAdapter<DbMutationState>,
        val mutationIdAdapter: IdColumnAdapter<MutationId>,
        val subscriberIdAdapter: IdColumnAdapter<SubscriberId>,
    )
}
