/*
 * Declares the database implementation over a SQLDelight driver. Transaction handling comes from
 * TransacterImpl, and a nested Schema object describes the database structure.
 */
package sk.o2.radost.easteregg.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import sk.o2.radost.easteregg.AppDatabase

internal class AppDatabaseImpl protected constructor(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {
  public object Schema : SqlSchema<QueryResult.Value<Unit>>
}
