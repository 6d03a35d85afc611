/*
 * Builds the database object that exposes TariffQueries and defines its schema at version 1, where
 * create makes the single tariff table. The queries share the driver and adapters passed in, so
 * listeners on that driver see their writes.
 */
package sk.o2.radost.tariff.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import sk.o2.radost.tariff.AppDatabase
import sk.o2.radost.tariff.db.Tariff
import sk.o2.radost.tariff.db.TariffQueries

@OptIn(ExperimentalStdlibApi::class, ExperimentalUnsignedTypes::class)
private class AppDatabaseImpl(
  driver: SqlDriver,
  private val tariffAdapter: Tariff.Adapter,
) : TransacterImpl(driver), AppDatabase {
  public override val tariffQueries: TariffQueries = TariffQueries(driver, tariffAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // trimMargin strips the leading | markers; the text id is the primary key that
      // insertOrReplace and deleteAllExcept rely on.
      driver.execute(0, """
          |CREATE TABLE tariff (
          |    id                  TEXT PRIMARY KEY,
          |    title               TEXT NOT NULL,
          |    color               TEXT NOT NULL,
          |    price               REAL NOT NULL,
          |    period              INTEGER NOT NULL,
          |    dataQuantity        TEXT NOT NULL,
          |    voiceQuantity       TEXT,
          |    euRoamingAllowance  TEXT NOT NULL,
          |    overUsageUnitPrice  REAL,
          |    annualPayment       TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // No upgrade path exists, so any version change, for instance 1->2, throws instead of
      // altering the table.
      throw IllegalStateException("""No migrations for ${oldVersion}->${newVersion} """)
    }
  }
}
