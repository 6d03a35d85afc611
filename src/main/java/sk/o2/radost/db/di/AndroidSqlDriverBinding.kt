/*
 * Provides the single app-scoped SqlDriver: an Android SQLite database named radost, built on the
 * generated schema and opened through a callback that also receives the environment config,
 * preferences factory and migrations.
 */
package sk.o2.radost.db.di

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

import sk.o2.base.EnvironmentConfig
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.sharedpreferences.SharedPreferencesFactory
import sk.o2.sqldelight.SqlDriverMigration

/**
 * Metro merges this interface into the AppScope graph.
 */
@ContributesTo(AppScope::class)
interface AndroidSqlDriverBinding {
    /**
     * The result of run() for each migration is spread into the callback's AfterVersion varargs,
     * so an empty set adds no steps.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun driver(
        context: Context,
        environmentConfig: EnvironmentConfig,
        sharedPreferencesFactory: SharedPreferencesFactory,
        sqlDriverMigrations: Set<SqlDriverMigration>,
    ): SqlDriver = AndroidSqliteDriver(
        schema = AppDatabase.Schema,
        context = context,
        name = "radost",
        callback = AndroidSqlDriverCallback(
            schema = AppDatabase.Schema,
            environmentConfig = environmentConfig,
            sharedPreferencesFactory = sharedPreferencesFactory,
            *sqlDriverMigrations.map { it.run() }.toTypedArray()
        ),
    )
}
