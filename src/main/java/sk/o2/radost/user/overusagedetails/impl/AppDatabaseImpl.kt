/*
 * Creates the schema at version 1: a single accumulatedOverUsage table whose composite primary key
 * (id, subscriberId) lets each subscriber hold one row per cache key, plus an index on
 * subscriberId. migrate makes no changes for any version pair.
 */
package sk.o2.radost.user.overusagedetails.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import kotlin.Unit

import sk.o2.radost.user.overusagedetails.AppDatabase

internal class AppDatabaseImpl protected constructor(
  driver: SqlDriver,
) : TransacterImpl(driver), AppDatabase {
  class Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // data holds the adapter's JSON text, and syncTimestamp the Long written by insert and
      // update.
      driver.execute(identifier = null, sql = """
          |CREATE TABLE accumulatedOverUsage (
          |    id TEXT NOT NULL,
          |    data TEXT NOT NULL,
          |    syncTimestamp INTEGER NOT NULL,
          |    subscriberId TEXT NOT NULL,
          |    PRIMARY KEY (id, subscriberId)
          |)
          """.trimMargin(), parameters = 0)
      // IF NOT EXISTS makes the index statement harmless when the index is already there; the
      // table statement has no such guard.
      driver.execute(null, """
          |CREATE INDEX IF NOT EXISTS accumulatedOverUsage_subscriberId
          |ON accumulatedOverUsage (subscriberId)
          """.trimMargin(), 0) {}
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
