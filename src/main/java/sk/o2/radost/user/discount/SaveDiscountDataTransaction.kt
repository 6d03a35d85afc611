/*
 * Serves as a SQLDelight transaction body that saves a subscriber's discount data. It reads the
 * existing row and inserts one with a None mutation state when there is none. Otherwise it updates
 * the data and writes the stored state back after passing it through applyTtl. The read and the
 * write share one transaction.
 */
package sk.o2.radost.user.discount

import app.cash.sqldelight.TransactionWithoutReturn
import sk.o2.mutation.MutationState
import sk.o2.mutation.db.MutationColumns
import sk.o2.mutation.db.toMutationColumns
import sk.o2.mutation.db.toMutationState
import sk.o2.subscriber.SubscriberId

// Inserts the discount data, or updates it and advances the promo code mutation state.
class SaveDiscountDataTransaction(
    private val dao: DiscountDaoImpl,
    private val subscriberId: SubscriberId,
    private val data: Discount.Data?,
    private val reset: Boolean,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // The mapper ignores the last column and rebuilds the mutation state from its three stored
        // columns. executeAsOneOrNull gives null when the subscriber has no row.
        val discount = dao.discountQueries.discountBySubscriber(subscriberId) { discountData, mutationState, mutationId, mutationTimestamp, _ ->
            Discount(discountData, MutationColumns(mutationState, mutationId, mutationTimestamp).toMutationState())
        }.executeAsOneOrNull()
        if (discount == null) {
            // A new row starts with no pending promo code mutation, whatever reset says.
            val (mutationState, mutationId, mutationTimestamp) = MutationState.None.toMutationColumns()
            dao.discountQueries.insert(
                subscriberId = subscriberId,
                discountData = data,
                promoCode_mutationState = mutationState,
                promoCode_mutationId = mutationId,
                promoCode_mutationTimestamp = mutationTimestamp,
            )
        } else {
            // The stored state and reset go to applyTtl, and its result replaces all three
            // mutation columns.
            val newState = dao.sentMutationHelper.applyTtl(discount.promoCodeMutationState, reset)
            val (mutationState, mutationId, mutationTimestamp) = newState.toMutationColumns()
            // A null data argument is written as is, replacing any stored discount data.
            dao.discountQueries.updateData(
                discountData = data,
                promoCode_mutationState = mutationState,
                promoCode_mutationId = mutationId,
                promoCode_mutationTimestamp = mutationTimestamp,
                subscriberId = subscriberId,
            )
        }
    }
}
