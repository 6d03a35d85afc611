package sk.o2.radost.purchase.documenttypeselection

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl, so its queries share the driver's transaction handling.
 */
class FaceRecoEligibleDocumentsQueries(
  driver: SqlDriver,
  documentAdapter: FaceRecoEligibleDocument.Adapter,
) : TransacterImpl(driver) {
  val documentAdapter: FaceRecoEligibleDocument.Adapter = documentAdapter
}
