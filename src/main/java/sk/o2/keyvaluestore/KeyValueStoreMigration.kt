/*
 * Copies legacy SharedPreferences values into the SQLDelight key-value table during a schema
 * migration, and is registered into the app-scope set of SqlDriverMigration. The callback wraps
 * the migration driver in AppDatabase, gets filtered pairs from collectLegacyPreferences and
 * writes them inside one transaction.
 */
package sk.o2.keyvaluestore

import app.cash.sqldelight.db.AfterVersion

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

import sk.o2.base.EnvironmentConfig
import sk.o2.keyvaluestore.impl.invoke
import sk.o2.sharedpreferences.SharedPreferencesFactory
import sk.o2.sqldelight.SqlDriverMigration

@ContributesIntoSet(AppScope::class)
@Inject
class KeyValueStoreMigration(
  private val sharedPreferencesFactory: SharedPreferencesFactory,
  private val environmentConfig: EnvironmentConfig,
) : SqlDriverMigration {

  /**
   * Runs once, after schema version 2. It copies the legacy preferences into the key-value table
   * under their own keys.
   */
  override fun run(): AfterVersion = AfterVersion(
    afterVersion = 2L
  ) { driver ->
    val db = AppDatabase(driver)
    val previous = collectLegacyPreferences(sharedPreferencesFactory)
    // With nothing to copy, no transaction is opened.
    if (previous.isEmpty()) return@AfterVersion
    // A single transaction means that if one put throws, none of the rows are kept. Both token
    // keys can arrive here as "tokens".
    db.transaction {
      previous.forEach { (key, value) ->
        db.keyValueQueries.put(key, value)
      }
    }
  }
}
