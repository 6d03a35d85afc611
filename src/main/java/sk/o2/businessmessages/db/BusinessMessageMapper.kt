/*
 * Turns one SQLDelight cursor row of a business message into whatever object the supplied factory
 * builds, so each caller picks its own row type. Column values are decoded through the adapters
 * held by the queries object and passed to the factory in column order.
 */
package sk.o2.businessmessages.db

import app.cash.sqldelight.db.SqlCursor
import sk.o2.approvals.remote.CursorColumnDecoder

/** Maps a business message row to the result of [factory]; [selector] picks the query it serves. */
internal class BusinessMessageMapper(
  private val factory: (
    id: Any?,
    category: Any?,
    title: String,
    content: String,
    receivedAt: Long,
    actionUrl: String?,
    list: List<*>?,
    isSeen: Boolean,
  ) -> Any?,
  private val queries: BusinessMessageQueries,
  private val selector: Int,
) : Function1<SqlCursor, Any?> {
  /**
   * Every selector branch reads the same eight columns in the same order: id and category through
   * their adapters, then title, content, receivedAt, actionUrl, list and isSeen.
   */
  override fun invoke(cursor: SqlCursor): Any? {
    when (selector) {
      // The !! reads throw a NullPointerException when title, content, receivedAt or isSeen is SQL
      // NULL; actionUrl may stay null, and the list column is decoded only when its string is
      // non-null, otherwise the factory gets null.
      0 -> return factory(
        com.google.android.exoplayer2.b_2.m(cursor, 0, queries.businessMessageAdapter.idAdapter),
        CursorColumnDecoder.decode(cursor, 1, queries.businessMessageAdapter.categoryAdapter),
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getLong(4)!!,
        cursor.getString(5),
        cursor.getString(6)?.let { queries.businessMessageAdapter.listAdapter.decode(it) },
        cursor.getBoolean(7)!!,
      )
      1 -> return factory(
        com.google.android.exoplayer2.b_2.m(cursor, 0, queries.businessMessageAdapter.idAdapter),
        CursorColumnDecoder.decode(cursor, 1, queries.businessMessageAdapter.categoryAdapter),
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getLong(4)!!,
        cursor.getString(5),
        cursor.getString(6)?.let { queries.businessMessageAdapter.listAdapter.decode(it) },
        cursor.getBoolean(7)!!,
      )
      else -> return factory(
        com.google.android.exoplayer2.b_2.m(cursor, 0, queries.businessMessageAdapter.idAdapter),
        CursorColumnDecoder.decode(cursor, 1, queries.businessMessageAdapter.categoryAdapter),
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getLong(4)!!,
        cursor.getString(5),
        cursor.getString(6)?.let { queries.businessMessageAdapter.listAdapter.decode(it) },
        cursor.getBoolean(7)!!,
      )
    }
  }
}
