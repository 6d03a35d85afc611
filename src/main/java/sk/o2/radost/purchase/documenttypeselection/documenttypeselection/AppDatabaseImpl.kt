/*
 * Concrete SQLDelight database that wires one FaceRecoEligibleDocumentsQueries instance to the
 * same driver the database uses for transactions.
 */
package sk.o2.radost.purchase.documenttypeselection.documenttypeselection

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Unit
import sk.o2.radost.purchase.documenttypeselection.AppDatabase
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocument
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries

internal class AppDatabaseImpl(
  driver: SqlDriver,
  faceRecoEligibleDocumentAdapter: FaceRecoEligibleDocument.Adapter,
) : TransacterImpl(driver), AppDatabase {
  /**
   * Built once at construction, so every caller shares this instance and its adapter.
   */
  override val faceRecoEligibleDocumentsQueries: FaceRecoEligibleDocumentsQueries =
      FaceRecoEligibleDocumentsQueries(driver, faceRecoEligibleDocumentAdapter)

  /**
   * Abstract schema type with no members of its own.
   */
  abstract class Schema : SqlSchema<QueryResult.Value<Unit>>
}
