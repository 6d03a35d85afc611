/*
 * Builds the app's SqlDriver each time get is called. It reads the context, environment config,
 * shared preferences factory and the set of SqlDriverMigration instances from their providers,
 * then calls run() on every migration. Those results go to an AndroidSqlDriverCallback together
 * with AppDatabase.Schema. The callback is attached to a framework SQLite open helper for a
 * database named radost, and that helper backs an AndroidSqliteDriver. Nothing is cached here, so
 * each get yields a new helper and a new driver.
 */
package sk.o2.radost.db.di

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SetFactory
import sk.o2.base.EnvironmentConfig
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.sharedpreferences.RealSharedPreferencesFactory_Factory
import sk.o2.sharedpreferences.SharedPreferencesFactory
import sk.o2.sqldelight.SqlDriverMigration

class AndroidSqlDriverModule_DriverFactory(
  contextProvider: InstanceFactory<Context>,
  environmentConfigProvider: InstanceFactory<EnvironmentConfig>,
  sharedPreferencesFactoryProvider: RealSharedPreferencesFactory_Factory,
  migrationsProvider: SetFactory<SqlDriverMigration>,
) : Factory<SqlDriver> {
  /**
   * The constructor's concrete factory arguments are kept only as plain Provider interfaces, since
   * get uses nothing but their get results.
   */
  private val contextProvider: Provider<Context> = contextProvider

  private val environmentConfigProvider: Provider<EnvironmentConfig> = environmentConfigProvider

  /**
   * The out projection lets this field hold a provider of any SharedPreferencesFactory subtype, as
   * the concrete constructor argument needs.
   */
  private val sharedPreferencesFactoryProvider: Provider<out SharedPreferencesFactory> = sharedPreferencesFactoryProvider

  private val migrationsProvider: SetFactory<SqlDriverMigration> = migrationsProvider

  override fun get(): SqlDriver {
    val context = contextProvider.get()
    val environmentConfig = environmentConfigProvider.get()
    val sharedPreferencesFactory: SharedPreferencesFactory = sharedPreferencesFactoryProvider.get()
    val migrations = migrationsProvider.get()
    // run() is called on each migration here, in the order the set yields them, and each result
    // becomes one vararg entry. An empty set gives an empty array.
    val afterVersions = migrations.map { it.run() }.toTypedArray()
    // The spread operator passes the collected results as the callback's trailing varargs, after
    // the schema, config and preferences factory.
    val callback = AndroidSqlDriverCallback(AppDatabase.Schema, environmentConfig, sharedPreferencesFactory, *afterVersions)
    val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
    val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
    builder.callback(callback)
    builder.name("radost")
    // false keeps the database file in the regular database directory rather than the no-backup
    // directory.
    builder.noBackupDirectory(false)
    // Creating the helper does not open the file; the open helper opens it, and runs the callback,
    // on first database access.
    val openHelper = openHelperFactory.create(builder.build())
    // The one-argument constructor keeps the default cursor window size and a prepared statement
    // cache of 20.
    return AndroidSqliteDriver(openHelper)
  }

  companion object
}
