/*
 * Binds five slots of a user row: the id wrapped in UserId and encoded, username and
 * authentication method as they are, the scope set encoded into one string by scopesAdapter, and
 * the nullable device uuid, which binds null when absent.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.user.UserId
import sk.o2.user.db.UserQueries

public class StatementWriter(
  private val queries: UserQueries,
  private val userId: String,
  private val username: String,
  private val authenticatedVia: String,
  private val scopes: Set<String>,
  private val trustedDeviceUuid: String?,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.userAdapter.idAdapter.encode(UserId(userId)))
    statement.bindString(1, username)
    statement.bindString(2, authenticatedVia)
    statement.bindString(3, queries.userAdapter.scopesAdapter.encode(scopes))
    statement.bindString(4, trustedDeviceUuid)
  }
}
