package sk.o2.config.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import sk.o2.config.AppDatabase

/**
 * Passes the given driver to TransacterImpl. The protected constructor keeps callers outside the
 * class from creating an instance.
 */
internal class AppDatabaseImpl protected constructor(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {
    internal class Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = TODO()

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            TODO()
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> {
            TODO()
        }
    }
}
