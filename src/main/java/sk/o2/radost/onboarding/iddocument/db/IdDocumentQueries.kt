package sk.o2.radost.onboarding.iddocument.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Holds the IdDocument adapter and runs its transactions on the same driver it is given.
 */
class IdDocumentQueries(
  driver: SqlDriver,
  private val IdDocumentAdapter: IdDocument.Adapter,
) : TransacterImpl(driver)
