/*
 * Provides the internal AppDatabase implementation, which gets its transaction handling from
 * SQLDelight's TransacterImpl, together with a nested SqlSchema that declares the schema version,
 * creation and migration against an SqlDriver.
 */
package sk.o2.radost.user.discount.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Unit
import sk.o2.radost.user.discount.AppDatabase

/**
 * Combines SQLDelight's transaction support with the AppDatabase interface; the transacter is
 * constructed with the given SqlDriver.
 */
internal class AppDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {

    /**
     * Typed with QueryResult.Value, so create and migrate return their result synchronously
     * instead of through an asynchronous query result.
     */
    class Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = TODO()
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> =
            TODO()
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> =
            TODO()
    }
}
