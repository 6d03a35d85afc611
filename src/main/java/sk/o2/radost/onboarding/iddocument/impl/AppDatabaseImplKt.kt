/*
 * Builds AppDatabaseImpl from a driver and adapter and returns it typed as AppDatabase, so callers
 * see only the interface.
 */
package sk.o2.radost.onboarding.iddocument.impl

import app.cash.sqldelight.db.SqlDriver
import sk.o2.radost.onboarding.iddocument.AppDatabase
import sk.o2.radost.onboarding.iddocument.db.IdDocument

public fun CreateAppDatabase(
  driver: SqlDriver,
  IdDocumentAdapter: IdDocument.Adapter,
): AppDatabase {
  val impl = AppDatabaseImpl(driver, IdDocumentAdapter)
  return impl
}
