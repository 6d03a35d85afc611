/*
 * Database implementation whose schema reports version 67, but neither create nor migrate runs any
 * statements, and both return QueryResult.Unit. Transaction support comes from TransacterImpl over
 * the given driver.
 */
package sk.o2.radost.user.subscriber.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import sk.o2.radost.user.subscriber.AppDatabase

private class AppDatabaseImpl : TransacterImpl, AppDatabase {

    constructor(driver: SqlDriver) : super(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
      // Whatever version a caller passes to migrate, the call runs nothing.
      override val version: Long
        get() = 67

      override fun create(driver: SqlDriver): QueryResult.Value<Unit> = QueryResult.Unit

      override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
      ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
