/*
 * Binds query parameters onto a SqlPreparedStatement for debt, payment-transaction and
 * sync-timestamp queries, or, for kind 5, reads a debt row from a SqlCursor and passes its
 * thirteen columns to a function supplied by the caller. What context and argument hold depends on
 * kind. Most binding kinds take the queries object as context and a query or SubscriberId as
 * argument, but kind 2 swaps them. Before binding, domain values are encoded through the queries'
 * adapters.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import com.google.android.exoplayer2.b_2
import sk.o2.approvals.remote.CursorColumnReader
import sk.o2.subscriber.SubscriberId

/**
 * Binds the parameters of a payment or debt query, or (kind 5) maps a debt row,
 * depending on [kind].
 */
public class PaymentQueryLambda(
  public val kind: Int,
  public val context: Any?,
  public val argument: Any?,
) : (Any?) -> Any? {
  /**
   * Fixes kind at 5, storing the queries as context and the row function as argument, which is
   * what branch 5 casts them back to.
   */
  public constructor(
    function: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
    queries: DebtQueries,
  ) : this(5, queries, function)

  /**
   * Each branch casts context, argument and input without checking, so pairing a kind with the
   * wrong objects throws ClassCastException.
   */
  public override fun invoke(input: Any?): Any? = when (kind) {
    0 -> {
      val queries = context as DebtQueries
      val query = argument as DebtQueries.DebtByMutationIdQuery
      val statement = input as SqlPreparedStatement
      statement.bindString(0, queries.debtAdapter.paymentMutationStateAdapter.encode(query.state))
      // A null mutationId binds SQL NULL without reaching the encoder, so the adapter only ever
      // sees non-null ids.
      statement.bindString(1, query.mutationId?.let { queries.debtAdapter.mutationIdAdapter.encode(it) })
    }
    1 -> {
      val queries = context as DebtQueries
      val query = argument as DebtQueries.DebtQuery
      val statement = input as SqlPreparedStatement
      statement.bindString(0, queries.debtAdapter.subscriberIdAdapter.encode(query.subscriberId))
    }
    2 -> {
      // Unlike the other kinds, the query object arrives as context and the queries object as
      // argument.
      val query = context as PaymentTransactionQueries.PaymentTransactionByIdQuery
      val queries = argument as PaymentTransactionQueries
      val statement = input as SqlPreparedStatement
      statement.bindString(0, query.transactionId)
      statement.bindString(1, queries.paymentTransactionAdapter.subscriberIdAdapter.encode(query.subscriberId))
    }
    3 -> {
      val queries = context as PaymentTransactionQueries
      val query = argument as PaymentTransactionQueries.PaymentTransactionsQuery
      val statement = input as SqlPreparedStatement
      statement.bindString(0,
          queries.paymentTransactionAdapter.subscriberIdAdapter.encode(query.subscriberId))
    }
    4 -> {
      val queries = context as PaymentTransactionSyncTimestampQueries
      val query = argument as PaymentTransactionSyncTimestampQueries.SyncTimestampQuery
      val statement = input as SqlPreparedStatement
      statement.bindString(0,
          queries.syncTimestampAdapter.subscriberIdAdapter.encode(query.subscriberId))
    }
    5 -> {
      @Suppress("UNCHECKED_CAST")
      val function = argument as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
      val queries = context as DebtQueries
      val cursor = input as SqlCursor
      // Column indices 0 through 12 map in order to the function's thirteen parameters and must
      // match the query's column order. Columns 1, 2 and 3 are asserted with !!, so a NULL there
      // throws. Columns 5, 6, 10 and 12 pass through possibly null, and columns 7 and 9 are
      // decoded only when non-null.
      function(b_2.m(cursor, 0, queries.debtAdapter.idAdapter), cursor.getDouble(1)!!, cursor.getDouble(2)!!,
          cursor.getBoolean(3)!!,
          CursorColumnReader.readAdapted(cursor, 4, queries.debtAdapter.otherAmountLevelAdapter), cursor.getLong(5),
          cursor.getLong(6),
          cursor.getString(7)?.let { queries.debtAdapter.detailsAdapter.decode(it) },
          CursorColumnReader.readAdapted(cursor, 8, queries.debtAdapter.paymentMutationStateAdapter),
          cursor.getString(9)?.let { queries.debtAdapter.mutationIdAdapter.decode(it) },
          cursor.getLong(10), b_2.m(cursor, 11, queries.debtAdapter.subscriberIdAdapter),
          cursor.getDouble(12))
    }
    // This kind and the else branch take a bare SubscriberId as argument instead of a query
    // object.
    6 -> {
      val queries = context as PaymentTransactionQueries
      val subscriberId = argument as SubscriberId
      val statement = input as SqlPreparedStatement
      statement.bindString(0, queries.paymentTransactionAdapter.subscriberIdAdapter.encode(subscriberId))
    }
    else -> {
      // Any kind not matched above, including values above 6 or below 0, lands here.
      val queries = context as PaymentTransactionSyncTimestampQueries
      val subscriberId = argument as SubscriberId
      val statement = input as SqlPreparedStatement
      statement.bindString(0,
          queries.syncTimestampAdapter.subscriberIdAdapter.encode(subscriberId))
    }
  }
}
