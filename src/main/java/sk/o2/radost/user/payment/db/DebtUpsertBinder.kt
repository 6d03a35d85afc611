/*
 * Binds twelve slots for rewriting an existing debt row. The amounts, payable flag, encoded
 * other-amount level, limit, timestamp and mutation fields fill slots 0 through 9, and the debt id
 * and subscriber id come last at 10 and 11. Unlike the insert binder, originalAmount sits at slot
 * 2 here, so the two binders are not interchangeable for the same SQL.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.payment.DebtId
import sk.o2.subscriber.SubscriberId

public class DebtUpsertBinder(
  private val amount: Double,
  private val otherAmount: Double,
  private val originalAmount: Double?,
  private val isPayable: Boolean,
  private val queries: DebtQueries,
  private val otherAmountLevel: sk.o2.radost.user.payment.Debt.OtherAmountLevel,
  private val serverLimit: Long?,
  private val timestamp: Long?,
  private val paymentMutationState: DbMutationState,
  private val paymentMutationId: MutationId?,
  private val serverVersion: Long?,
  private val id: DebtId,
  private val subscriberId: SubscriberId,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindDouble(0, amount)
    statement.bindDouble(1, otherAmount)
    // A null originalAmount binds null; the same holds for serverLimit, timestamp and
    // serverVersion below.
    statement.bindDouble(2, originalAmount)
    statement.bindBoolean(3, isPayable)
    statement.bindString(4, queries.debtAdapter.otherAmountLevelAdapter.encode(otherAmountLevel))
    statement.bindLong(5, serverLimit)
    statement.bindLong(6, timestamp)
    val debtAdapter = queries.debtAdapter
    statement.bindString(7, debtAdapter.paymentMutationStateAdapter.encode(paymentMutationState))
    statement.bindString(8, paymentMutationId?.let {
        debtAdapter.mutationIdAdapter.encode(it) })
    statement.bindLong(9, serverVersion)
    statement.bindString(10, debtAdapter.idAdapter.encode(id))
    statement.bindString(11, debtAdapter.subscriberIdAdapter.encode(subscriberId))
  }
}
