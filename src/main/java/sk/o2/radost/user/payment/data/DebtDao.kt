/*
 * Keeps a subscriber's debt in the local database through the generated DebtQueries, addressing
 * each row by debt id and subscriber id. Reads come in two forms: a Flow that re-emits whenever
 * the table changes, and a one-shot suspend load; both run on the IO dispatcher. The write methods
 * are not suspend functions and do not switch dispatcher, so they run on the caller's thread.
 * Payment progress is stored as three mutation columns converted from a MutationState: insertDebt
 * starts at None, updateMutationState moves it on, and resetPaymentMutationState returns rows left
 * in Sending to None.
 */
package sk.o2.radost.user.payment.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.db.DbMutationState
import sk.o2.mutation.db.toMutationColumns
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.subscriber.SubscriberId

@Inject
class DebtDao(
    private val dispatcherProvider: DispatcherProvider,
    val debtQueries: DebtQueries,
    val sentMutationHelper: SentMutationHelper,
) {

    /** The subscriber's debt, re-read on every change; null while none is stored. */
    fun debt(subscriberId: SubscriberId): Flow<Debt?> =
        debtQueries.debt(subscriberId, ::mapper).asFlow().mapToOneOrNull(dispatcherProvider.io)

    /**
     * Reads once on the IO dispatcher instead of observing; the result is null when no row exists
     * for this subscriber.
     */
    suspend fun loadDebt(subscriberId: SubscriberId): Debt? = withContext(dispatcherProvider.io) {
        debtQueries.debt(subscriberId, ::mapper).executeAsOneOrNull()
    }

    fun insertDebt(
        debt: Debt,
        subscriberId: SubscriberId,
    ) {
        // The mutation state carried by the passed Debt is ignored, so a newly inserted debt
        // always starts with no payment in flight.
        val mutationColumns = MutationState.None.toMutationColumns()
        debtQueries.insertDebt(
            id = debt.id,
            amount = debt.amount,
            otherAmount = debt.otherAmount,
            suspended = debt.suspended,
            otherAmountLevel = debt.otherAmountLevel,
            lastOverUsagePaymentTimestamp = debt.lastOverUsagePaymentDateTime,
            otherAmountComputedTimestamp = debt.otherAmountComputedAt,
            payment_mutationState = mutationColumns.state,
            payment_mutationId = mutationColumns.id,
            payment_mutationTimestamp = mutationColumns.timestamp,
            subscriberId = subscriberId,
            annualAmount = debt.annualAmount,
        )
    }

    fun updateMutationState(
        debtId: DebtId,
        subscriberId: SubscriberId,
        newMutationState: MutationState,
    ) {
        // The state, mutation id and timestamp are written together, so the stored row always
        // reflects one consistent MutationState.
        val mutationColumns = newMutationState.toMutationColumns()
        debtQueries.updateMutationState(
            payment_mutationState = mutationColumns.state,
            payment_mutationId = mutationColumns.id,
            payment_mutationTimestamp = mutationColumns.timestamp,
            id = debtId,
            subscriberId = subscriberId
        )
    }

    /**
     * Only the details column is replaced; amounts and the payment mutation state are passed
     * nothing and stay as they were.
     */
    fun updateDetails(id: DebtId, subscriberId: SubscriberId, details: List<Debt.Detail>) {
        debtQueries.updateDetails(details, id, subscriberId)
    }

    /** A payment still Sending when the subscriber's graph starts was cut off: it goes back to None. */
    fun resetPaymentMutationState(subscriberId: SubscriberId) {
        debtQueries.resetPaymentMutationState(DbMutationState.SENDING, subscriberId)
    }
}
