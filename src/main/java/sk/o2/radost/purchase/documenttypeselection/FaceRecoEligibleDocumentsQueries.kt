/*
 * Reads, clears and inserts rows of the faceRecoEligibleDocument table through the shared SQL
 * driver, converting both columns with the injected adapter. Each write notifies listeners of that
 * table, so a Query obtained from selectAll re-emits after deleteAll or insert.
 */
package sk.o2.radost.purchase.documenttypeselection

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType

class FaceRecoEligibleDocumentsQueries(
  driver: SqlDriver,
  documentAdapter: FaceRecoEligibleDocument.Adapter,
) : TransacterImpl(driver) {
  val documentAdapter: FaceRecoEligibleDocument.Adapter = documentAdapter

  /**
   * Each row is decoded column by column and passed to the mapper, and a NULL in either column
   * throws. FaceRecoDocumentsMapper fits this mapper shape.
   */
  fun <T : Any> selectAll(mapper: (country: DocumentCountry, documentTypes: List<DocumentType>) -> T): Query<T> =
    Query(
      -1_381_457_035,
      arrayOf("faceRecoEligibleDocument"),
      driver,
      "FaceRecoEligibleDocuments.sq",
      "selectAll",
      "SELECT country, documentTypes FROM faceRecoEligibleDocument",
    ) { cursor ->
      mapper(
        documentAdapter.countryAdapter.decode(cursor.getString(0)!!),
        documentAdapter.documentTypesAdapter.decode(cursor.getString(1)!!),
      )
    }

  fun deleteAll() {
    driver.execute(-981_116_601, "DELETE FROM faceRecoEligibleDocument", 0)
    notifyQueries(-981_116_601) { emit -> emit("faceRecoEligibleDocument") }
  }

  fun insert(country: DocumentCountry, documentTypes: List<DocumentType>) {
    // Bound indexes 0 and 1 fill the two placeholders in order, matching the parameter count of 2.
    driver.execute(1_437_499_089, "INSERT INTO faceRecoEligibleDocument(country, documentTypes) VALUES (?, ?)", 2) {
      bindString(0, documentAdapter.countryAdapter.encode(country))
      bindString(1, documentAdapter.documentTypesAdapter.encode(documentTypes))
    }
    notifyQueries(1_437_499_089) { emit -> emit("faceRecoEligibleDocument") }
  }
}
