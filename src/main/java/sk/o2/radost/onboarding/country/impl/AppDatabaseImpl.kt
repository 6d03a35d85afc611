/*
 * Ties the country queries to one SqlDriver and describes schema version 1: create builds the
 * country table with a text primary key, and migrate does nothing for any pair of versions.
 */
package sk.o2.radost.onboarding.country.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import kotlin.Unit

import sk.o2.radost.onboarding.country.AppDatabase
import sk.o2.radost.onboarding.country.db.CountryQueries

internal class AppDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), AppDatabase {
  /**
   * Built on the same driver that is passed to this database.
   */
  override val countryQueries: CountryQueries = CountryQueries(driver)

  public class Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE country(
          |  id TEXT PRIMARY KEY NOT NULL,
          |  name TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Returns at once for every oldVersion and newVersion and runs none of the callbacks.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
