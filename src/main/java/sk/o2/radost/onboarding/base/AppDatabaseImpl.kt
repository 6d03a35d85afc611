/*
 * Builds the AppDatabase on a SqlDriver. TransacterImpl supplies transaction handling, and the
 * constructor creates onboardingFlowStateQueries on the same driver. Schema reports version 1, and
 * its create and migrate both return QueryResult.Unit directly.
 */
package sk.o2.radost.onboarding.base

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import sk.o2.radost.onboarding.AppDatabase
import sk.o2.radost.onboarding.db.OnboardingFlowStateQueries

internal class AppDatabaseImpl :
    TransacterImpl,
    AppDatabase {

    override val onboardingFlowStateQueries: OnboardingFlowStateQueries

    /**
     * The queries get the same driver that is passed to super, so statements they run go through
     * the driver this object opens transactions on.
     */
    constructor(driver: SqlDriver) : super(driver) {
        onboardingFlowStateQueries = OnboardingFlowStateQueries(driver)
    }

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> = QueryResult.Unit

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
