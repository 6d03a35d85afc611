package sk.o2.radost.user.payment.data

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.db.toMutationColumns
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.subscriber.SubscriberId

@Inject
class DebtDao(
    private val dispatcherProvider: DispatcherProvider,
    private val debtQueries: DebtQueries,
    private val sentMutationHelper: SentMutationHelper,
) {

    fun insertDebt(
        debt: Debt,
        subscriberId: SubscriberId,
    ) {
        // Inserted debts always start with no pending mutation; the mutation state carried by the
        // Debt is not stored.
        val mutationColumns = MutationState.None.toMutationColumns()
        debtQueries.insertDebt(
            id = debt.id,
            amount = debt.amount,
            paidAmount = debt.paidAmount,
            interest = debt.interest,
            isOverdue = debt.isOverdue,
            otherAmountLevel = debt.otherAmountLevel,
            dueDate = debt.dueDate,
            paidDate = debt.paidDate,
            mutationState = mutationColumns.state,
            mutationId = mutationColumns.id,
            mutationTimestamp = mutationColumns.timestamp,
            subscriberId = subscriberId
        )
    }

    /**
     * Changes only the row matching both debt id and subscriber.
     */
    fun updateMutationState(
        debtId: DebtId,
        subscriberId: SubscriberId,
        mutationState: MutationState,
    ) {
        // Stored as state, id and timestamp columns, which the row mapper joins back into one
        // MutationState.
        val mutationColumns = mutationState.toMutationColumns()
        debtQueries.updateMutationState(
            mutationState = mutationColumns.state,
            mutationId = mutationColumns.id,
            mutationTimestamp = mutationColumns.timestamp,
            id = debtId,
            subscriberId = subscriberId
        )
    }
}
