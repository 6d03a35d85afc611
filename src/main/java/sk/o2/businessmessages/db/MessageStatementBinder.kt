/*
 * Binds a business message id and subscriber id, encoded by the queries' adapters, to a prepared
 * statement; the selector decides whether a leading boolean parameter comes first.
 */
package sk.o2.businessmessages.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.businessmessages.BusinessMessage
import sk.o2.subscriber.SubscriberId

internal class MessageStatementBinder(
  private val queries: BusinessMessageQueries,
  private val messageId: BusinessMessage.Id,
  private val subscriberId: SubscriberId,
  private val selector: Int,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    when (selector) {
      0 -> {
        statement.bindString(
          0,
          queries.businessMessageAdapter.idAdapter.encode(messageId),
        )
        statement.bindString(
          1,
          queries.businessMessageAdapter.subscriberIdAdapter.encode(subscriberId),
        )
      }
      else -> {
        // Any selector other than 0 binds the constant true at index 0, which moves the message id
        // to index 1 and the subscriber id to index 2.
        statement.bindBoolean(
          0,
          true,
        )
        statement.bindString(
          1,
          queries.businessMessageAdapter.idAdapter.encode(messageId),
        )
        statement.bindString(
          2,
          queries.businessMessageAdapter.subscriberIdAdapter.encode(subscriberId),
        )
      }
    }
  }
}
