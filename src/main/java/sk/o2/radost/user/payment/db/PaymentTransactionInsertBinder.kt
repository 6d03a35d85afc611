/*
 * Binds one payment transaction's fields, in a fixed order, onto the eight parameters of a
 * statement. The type, tariff id and subscriber id are encoded through the queries'
 * paymentTransactionAdapter, and the other values are bound directly.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.TariffId

public class PaymentTransactionInsertBinder(
  public val transactionId: String,
  public val amount: Double,
  public val surcharge: Double?,
  public val timestamp: Long,
  public val enabled: Boolean,
  public val queries: PaymentTransactionQueries,
  public val type: PaymentTransaction.Type,
  public val tariffId: TariffId?,
  public val subscriberId: SubscriberId,
) : (Any?) -> Any? {
  public override fun invoke(it: Any?): Any {
    val statement = it as SqlPreparedStatement
    statement.bindString(0, this.transactionId)
    statement.bindDouble(1, this.amount)
    // surcharge may be null and is bound as given.
    statement.bindDouble(2, this.surcharge)
    statement.bindLong(3, this.timestamp)
    statement.bindBoolean(4, this.enabled)
    statement.bindString(5,
        this.queries.paymentTransactionAdapter.typeAdapter.encode(this.type))
    // A null tariffId binds SQL NULL without calling the encoder.
    statement.bindString(6, this.tariffId?.let { this.queries.paymentTransactionAdapter.tariffIdAdapter.encode(it) })
    statement.bindString(7,
        this.queries.paymentTransactionAdapter.subscriberIdAdapter.encode(this.subscriberId))
    // Returns Unit explicitly so the result fits the (Any?) -> Any? function type.
    return Unit
  }
}
