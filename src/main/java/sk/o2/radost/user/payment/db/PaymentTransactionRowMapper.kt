/*
 * Reads a payment transaction row's seven columns from a SqlCursor and hands them in order to a
 * mapper supplied by the caller, decoding type and tariff id through the queries'
 * paymentTransactionAdapter.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlCursor
import sk.o2.approvals.remote.CursorColumnReader

public class PaymentTransactionRowMapper(
  public val mapper: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
  public val queries: PaymentTransactionQueries,
  public val kind: Int,
) : (SqlCursor) -> Any? {
  /**
   * Both branches are identical, so kind does not affect the result. Columns 0, 1, 3 and 4 are
   * asserted non-null, surcharge at 2 may be null, and column 6 is decoded only when non-null.
   */
  public override fun invoke(cursor: SqlCursor): Any? = when (kind) {
    0 -> mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2),
      cursor.getLong(3)!!,
      cursor.getBoolean(4)!!,
      CursorColumnReader.readAdapted(cursor, 5, queries.paymentTransactionAdapter.typeAdapter),
      cursor.getString(6)?.let { queries.paymentTransactionAdapter.tariffIdAdapter.decode(it)
          }
    )
    else -> mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2),
      cursor.getLong(3)!!,
      cursor.getBoolean(4)!!,
      CursorColumnReader.readAdapted(cursor, 5, queries.paymentTransactionAdapter.typeAdapter),
      cursor.getString(6)?.let { queries.paymentTransactionAdapter.tariffIdAdapter.decode(it)
          }
    )
  }
}
