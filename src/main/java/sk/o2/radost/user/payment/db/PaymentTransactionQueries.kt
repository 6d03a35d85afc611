/*
 * Reads and writes payment transaction rows per subscriber through a SQLDelight driver. The two
 * reads return Query objects that register a listener on the paymentTransaction table, while
 * insert and deleteAll each run one statement and then notify that table, which makes any live
 * query re-run. Typed columns go through paymentTransactionAdapter in both directions, so reads
 * decode the same encoded subscriber id, type and tariff id that writes store.
 */
package sk.o2.radost.user.payment.db

import androidx.compose.runtime.internal.StabilityInferred
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.TariffId

@StabilityInferred(parameters = 0)
public class PaymentTransactionQueries(
  driver: SqlDriver,
  internal val paymentTransactionAdapter: PaymentTransaction.Adapter,
) : TransacterImpl(driver) {
  /**
   * The mapper gets columns in SELECT order, 0 through 6. Non-null columns are unwrapped with !!,
   * so a null stored there throws, while originalAmount and tariffId may be null and a null tariff
   * id skips the decoder.
   */
  public fun <T : Any> paymentTransactionById(
    id: String,
    subscriberId: SubscriberId,
    mapper: (
      id: String,
      amount: Double,
      originalAmount: Double?,
      timestamp: Long,
      hasDetail: Boolean,
      type: sk.o2.radost.user.payment.PaymentTransaction.Type,
      tariffId: TariffId?,
    ) -> T,
  ): Query<T> = PaymentTransactionByIdQuery(id, subscriberId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2),
      cursor.getLong(3)!!,
      cursor.getBoolean(4)!!,
      paymentTransactionAdapter.typeAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)?.let { paymentTransactionAdapter.tariffIdAdapter.decode(it) }
    )
  }

  /**
   * Same query mapped straight into the PaymentTransactionById row type.
   */
  public fun paymentTransactionById(id: String, subscriberId: SubscriberId):
      Query<PaymentTransactionById> = paymentTransactionById(id, subscriberId,
      ::PaymentTransactionById)

  public fun <T : Any> paymentTransactions(subscriberId: SubscriberId,
      mapper: (
    id: String,
    amount: Double,
    originalAmount: Double?,
    timestamp: Long,
    hasDetail: Boolean,
    type: sk.o2.radost.user.payment.PaymentTransaction.Type,
    tariffId: TariffId?,
  ) -> T): Query<T> = PaymentTransactionsQuery(subscriberId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2),
      cursor.getLong(3)!!,
      cursor.getBoolean(4)!!,
      paymentTransactionAdapter.typeAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)?.let { paymentTransactionAdapter.tariffIdAdapter.decode(it) }
    )
  }

  public fun paymentTransactions(subscriberId: SubscriberId): Query<PaymentTransactions> =
      paymentTransactions(subscriberId, ::PaymentTransactions)

  public fun insert(
    id: String,
    amount: Double,
    originalAmount: Double?,
    timestamp: Long,
    hasDetail: Boolean,
    type: sk.o2.radost.user.payment.PaymentTransaction.Type,
    tariffId: TariffId?,
    subscriberId: SubscriberId,
  ) {
    // The arguments are captured in a binder object that the execute lambda invokes on the
    // prepared statement.
    val binder = PaymentTransactionInsertBinder(id, amount, originalAmount, timestamp, hasDetail, this, type, tariffId, subscriberId)
    // The numeric identifier keys the driver's statement cache and is also passed to
    // notifyQueries; each SQL text here uses its own.
    driver.execute(
      1_812_460_001,
      "INSERT INTO paymentTransaction(id, amount, originalAmount, timestamp, hasDetail, type, tariffId, subscriberId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
      8,
    ) { binder(this) }
    notifyQueries(1_812_460_001) { emit -> emit("paymentTransaction") }
  }

  /** Deletes every transaction of the subscriber. */
  public fun deleteAll(subscriberId: SubscriberId) {
    // The subscriber id is encoded with the same adapter the read queries use, so the WHERE clause
    // compares like with like.
    driver.execute(1_812_460_002, "DELETE FROM paymentTransaction WHERE subscriberId=?", 1) {
      bindString(0, paymentTransactionAdapter.subscriberIdAdapter.encode(subscriberId))
    }
    notifyQueries(1_812_460_002) { emit -> emit("paymentTransaction") }
  }

  private inner class PaymentTransactionByIdQuery<out T : Any>(
    public val id: String,
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listening on the table name is what lets the notifyQueries calls in insert and deleteAll
     * re-run this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("paymentTransaction", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("paymentTransaction", listener = listener)
    }

    /**
     * Binds id as a raw string and the subscriber through its adapter; LIMIT 1 means at most one
     * row even if the pair repeats.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1986052191,
      sql =
          """
      |SELECT id, amount, originalAmount, timestamp, hasDetail, type, tariffId FROM paymentTransaction
      |WHERE id=? AND subscriberId=?
      |LIMIT 1
      """.trimMargin()
      ,
      mapper = mapper,
      parameters = 2
    ) {
      bindString(0, id)
      bindString(1, paymentTransactionAdapter.subscriberIdAdapter.encode(subscriberId))
    }

    override fun toString(): String = "PaymentTransaction.sq:paymentTransactionById"
  }

  private inner class PaymentTransactionsQuery<out T : Any>(
    public val subscriberId: SubscriberId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("paymentTransaction", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("paymentTransaction", listener = listener)
    }

    /**
     * Returns every row for the subscriber with no ORDER BY, so row order is whatever the database
     * yields.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 545894182,
      sql =
          """
      |SELECT id, amount, originalAmount, timestamp, hasDetail, type, tariffId FROM paymentTransaction WHERE subscriberId=?
      """.trimMargin()
      ,
      mapper = mapper,
      parameters = 1
    ) {
      bindString(0, paymentTransactionAdapter.subscriberIdAdapter.encode(subscriberId))
    }

    override fun toString(): String = "PaymentTransaction.sq:paymentTransactions"
  }
}
