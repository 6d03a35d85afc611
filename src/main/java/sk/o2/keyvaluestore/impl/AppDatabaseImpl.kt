/*
 * Implements AppDatabase on one SqlDriver and exposes KeyValueQueries built on that same driver.
 * It also defines schema version 1, whose create step makes the keyValue table that those queries
 * read and write.
 */
package sk.o2.keyvaluestore.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import sk.o2.keyvaluestore.AppDatabase
import sk.o2.keyvaluestore.db.KeyValueQueries

internal class AppDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {
    override val keyValueQueries: KeyValueQueries = KeyValueQueries(driver)

    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // key is the primary key, which lets INSERT OR REPLACE in KeyValueQueries overwrite an
            // existing entry.
            driver.execute(null, """
        |CREATE TABLE keyValue(
        |  key TEXT PRIMARY KEY NOT NULL,
        |  value TEXT NOT NULL
        |)
        """.trimMargin(), 0)
            return QueryResult.Unit
        }

        // Only version 1 exists, so migration does nothing and ignores the callbacks.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}

/** Opens the key-value module's database on [driver]. */
operator fun AppDatabase.Companion.invoke(driver: SqlDriver): AppDatabase = AppDatabaseImpl(driver)
