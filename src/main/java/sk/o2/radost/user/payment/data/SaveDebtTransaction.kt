/*
 * Stores a debt fetched for one subscriber into the local debt table, choosing between insert,
 * replace and in-place update after reading the subscriber's stored row. The class is a function
 * of TransactionWithoutReturn, so it is handed to a SQLDelight transaction call. The transaction
 * parameter is not read; the delete-then-insert is atomic only because the whole body runs inside
 * that transaction. Inserts go through DebtDao.insertDebt, while reads, deletes and updates call
 * DebtQueries directly.
 */
package sk.o2.radost.user.payment.data

import app.cash.sqldelight.TransactionWithoutReturn
import sk.o2.mutation.db.MutationColumns
import sk.o2.mutation.db.toMutationColumns
import sk.o2.mutation.db.toMutationState
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.db.DebtFactory
import sk.o2.subscriber.SubscriberId

/**
 * fromRemote is used only when the stored row has the same id, where it is passed to applyTtl
 * together with the stored mutation state.
 */
internal class SaveDebtTransaction(
    private val debt: Debt,
    private val debtDao: DebtDao,
    private val subscriberId: SubscriberId,
    private val fromRemote: Boolean,
) : (TransactionWithoutReturn) -> Unit {
    override operator fun invoke(transaction: TransactionWithoutReturn) {
        val dao = debtDao
        // Reads the subscriber's row (the query has LIMIT 1) through DebtFactory; the result is
        // null when nothing is stored yet.
        val localDebt = dao.debtQueries.debt(subscriberId, DebtFactory()).executeAsOneOrNull()
        // Example: stored id A and incoming id B leads to delete then insert; stored A and
        // incoming A leads to an update of row A.
        when {
            localDebt == null -> {
                dao.insertDebt(debt, subscriberId)
            }

            // A different debt replaces the stored one of this subscriber
            localDebt.id != debt.id -> {
                // Deleting every row of the subscriber before the insert leaves the new debt as
                // the only row the LIMIT 1 lookup can return.
                dao.debtQueries.deleteDebt(subscriberId)
                dao.insertDebt(debt, subscriberId)
            }

            else -> {
                // Same id: the row is updated in place. Its mutation columns are recomputed from
                // the stored mutation state and fromRemote, not copied from the incoming debt.
                val localState = MutationColumns(localDebt.payment_mutationState, localDebt.payment_mutationId, localDebt.payment_mutationTimestamp).toMutationState()
                val stateForRemote = dao.sentMutationHelper.applyTtl(localState, fromRemote)
                val mutationColumns = stateForRemote.toMutationColumns()
                // The statement does not touch the details column, so details saved by
                // updateDetails survive a same-id refresh; id is the stored one, equal to debt.id
                // in this branch.
                dao.debtQueries.updateDebt(
                    amount = debt.amount,
                    otherAmount = debt.otherAmount,
                    annualAmount = debt.annualAmount,
                    suspended = debt.suspended,
                    otherAmountLevel = debt.otherAmountLevel,
                    lastOverUsagePaymentTimestamp = debt.lastOverUsagePaymentDateTime,
                    otherAmountComputedTimestamp = debt.otherAmountComputedAt,
                    payment_mutationState = mutationColumns.state,
                    payment_mutationId = mutationColumns.id,
                    payment_mutationTimestamp = mutationColumns.timestamp,
                    id = localDebt.id,
                    subscriberId = subscriberId,
                )
            }
        }
    }
}
