/*
 * Builds an AppDatabase from a driver by returning an AppDatabaseImpl.
 */
package sk.o2.radost.onboarding.country.impl

import app.cash.sqldelight.db.SqlDriver

import sk.o2.radost.onboarding.country.AppDatabase

internal fun newAppDatabase(driver: SqlDriver): AppDatabase = AppDatabaseImpl(driver)
