/*
 * Builds the database facade on one SQL driver, which the TransacterImpl transaction support and
 * both query classes share. The caller supplies the user adapters, while the customer adapters are
 * assembled here.
 */
package sk.o2.customer.table

import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import kotlin.Unit

import sk.o2.customer.AppDatabase
import sk.o2.customer.CustomerId
import sk.o2.customer.db.Customer
import sk.o2.customer.db.CustomerQueries
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.user.UserId
import sk.o2.user.db.User
import sk.o2.user.db.UserQueries

internal class AppDatabaseImpl(
    driver: SqlDriver,
    userAdapter: User.Adapter,
) : TransacterImpl(driver), AppDatabase {
    override val userQueries: UserQueries = UserQueries(driver, userAdapter)

    /**
     * Ids are wrapped through the CustomerId and UserId constructors, and EnumColumnAdapter stores
     * the segment by enum name.
     */
    override val customerQueries: CustomerQueries = CustomerQueries(driver, Customer.Adapter(
        idAdapter = IdColumnAdapter(::CustomerId),
        ownerIdAdapter = IdColumnAdapter(::UserId),
        segmentAdapter = EnumColumnAdapter(),
    ))

    /**
     * Reports version 1, but create and migrate issue no statements on the driver and just return
     * QueryResult.Unit.
     */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> = QueryResult.Unit

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
