/*
 * Implements AppDatabase over one SqlDriver and hands that same driver and adapter to
 * IdDocumentQueries. Schema creates the single table at version 1, and migrate returns without
 * running any statement.
 */
package sk.o2.radost.onboarding.iddocument.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Unit
import sk.o2.radost.onboarding.iddocument.AppDatabase
import sk.o2.radost.onboarding.iddocument.db.IdDocument
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries

internal class AppDatabaseImpl(
  driver: SqlDriver,
  IdDocumentAdapter: IdDocument.Adapter,
) : TransacterImpl(driver), AppDatabase {
  public override val idDocumentQueries: IdDocumentQueries = IdDocumentQueries(driver, IdDocumentAdapter)

  public class Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // A null identifier leaves this statement uncached by the driver.
      driver.execute(null, """
          |CREATE TABLE IdDocument (
          |  type TEXT PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  documentGroup TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // With version fixed at 1 there is no step to run, so any version pair returns Unit unchanged.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
