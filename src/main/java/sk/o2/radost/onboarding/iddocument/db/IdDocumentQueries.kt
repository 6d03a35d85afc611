/*
 * Reads, clears and fills the idDocument table through one SqlDriver, converting type and
 * documentGroup with the adapters in IdDocument.Adapter. Each write calls notifyQueries with the
 * table name, so any live Query from selectAll that lists idDocument is told to re-run.
 */
package sk.o2.radost.onboarding.iddocument.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.radost.onboarding.iddocument.IdDocumentGroup
import sk.o2.radost.onboarding.iddocument.IdDocumentType

class IdDocumentQueries(
  driver: SqlDriver,
  private val IdDocumentAdapter: IdDocument.Adapter,
) : TransacterImpl(driver) {

  /**
   * Each row's columns 0 to 2 are decoded in order and passed to mapper; the !! assumes no column
   * comes back null.
   */
  fun <T : Any> selectAll(mapper: (type: IdDocumentType, name: String, documentGroup: IdDocumentGroup) -> T): Query<T> =
    Query(
      -595_419_552,
      arrayOf("idDocument"),
      driver,
      "IdDocument.sq",
      "selectAll",
      "SELECT type, name, documentGroup FROM idDocument",
    ) { cursor ->
      mapper(
        IdDocumentAdapter.typeAdapter.decode(cursor.getString(0)!!),
        cursor.getString(1)!!,
        IdDocumentAdapter.documentGroupAdapter.decode(cursor.getString(2)!!),
      )
    }

  fun removeAllDocuments() {
    driver.execute(-1_052_114_081, "DELETE FROM idDocument", 0)
    notifyQueries(-1_052_114_081) { emit -> emit("idDocument") }
  }

  fun insertIdDocument(type: IdDocumentType, name: String, documentGroup: IdDocumentGroup) {
    // type is the primary key, so inserting a type that is already stored is rejected rather than
    // replacing the row.
    driver.execute(1_281_927_734, "INSERT INTO idDocument(type, name, documentGroup) VALUES (?, ?, ?)", 3) {
      bindString(0, IdDocumentAdapter.typeAdapter.encode(type))
      bindString(1, name)
      bindString(2, IdDocumentAdapter.documentGroupAdapter.encode(documentGroup))
    }
    notifyQueries(1_281_927_734) { emit -> emit("idDocument") }
  }
}
