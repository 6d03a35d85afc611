/*
 * Implements the SQLDelight AppDatabase over a driver, with transaction handling inherited from
 * TransacterImpl. Its Schema object forwards every schema call to AppDatabase.Schema.
 */
package sk.o2.radost.user.roaming.roaming

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Unit
import sk.o2.radost.user.roaming.AppDatabase

internal class AppDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), AppDatabase {
  object Schema : SqlSchema<QueryResult.Value<Unit>> by AppDatabase.Schema {
  }
}
