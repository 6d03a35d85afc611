/*
 * Builds a database over the given driver and returns it typed only as the AppDatabase interface.
 */
package sk.o2.radost.user.roaming.roaming

import app.cash.sqldelight.db.SqlDriver
import sk.o2.radost.user.roaming.AppDatabase

internal fun newAppDatabase(driver: SqlDriver): AppDatabase = AppDatabaseImpl(driver)
