/*
 * Fills the thirteen placeholders of a debt insert statement, slots 0 through 12, from constructor
 * values. Typed ids, the other-amount level and the mutation state are encoded to strings through
 * the column adapters held by the shared DebtQueries. It is passed as the binder to a driver
 * execute call, so its slot order must match the order of question marks in that SQL.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

public class DebtInsertBinder(
  private val queries: DebtQueries,
  private val id: DebtId,
  private val amount: Double,
  private val otherAmount: Double,
  private val isPayable: Boolean,
  private val otherAmountLevel: sk.o2.radost.user.payment.Debt.OtherAmountLevel,
  private val serverLimit: Long?,
  private val timestamp: Long?,
  private val paymentMutationState: DbMutationState,
  private val paymentMutationId: MutationId?,
  private val serverVersion: Long?,
  private val subscriberId: SubscriberId,
  private val originalAmount: Double?,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.debtAdapter.idAdapter.encode(id))
    statement.bindDouble(1, amount)
    statement.bindDouble(2, otherAmount)
    statement.bindBoolean(3, isPayable)
    val debtAdapter = queries.debtAdapter
    statement.bindString(4, debtAdapter.otherAmountLevelAdapter.encode(otherAmountLevel))
    statement.bindLong(5, serverLimit)
    statement.bindLong(6, timestamp)
    // Slot 7 is bound null whatever the constructor received; no field feeds it.
    statement.bindString(7, null)
    statement.bindString(8, debtAdapter.paymentMutationStateAdapter.encode(paymentMutationState))
    // A null mutation id binds null, and the adapter runs only for a present id.
    statement.bindString(9, paymentMutationId?.let {
        debtAdapter.mutationIdAdapter.encode(it) })
    statement.bindLong(10, serverVersion)
    statement.bindString(11, debtAdapter.subscriberIdAdapter.encode(subscriberId))
    statement.bindDouble(12, originalAmount)
  }
}
