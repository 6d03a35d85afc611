/*
 * Row model for one eligible document country with its accepted document types, plus the column
 * adapters that the queries use to encode and decode such a row.
 */
package sk.o2.radost.purchase.documenttypeselection

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.sqldelight.JsonColumnAdapter

data class FaceRecoEligibleDocument(
  val country: DocumentCountry,
  val documentTypes: List<DocumentType>,
) {
  /**
   * The country is stored as its enum name and the type list through the JSON adapter; both are
   * bound and read as text columns.
   */
  class Adapter(
    countryAdapter: EnumColumnAdapter<DocumentCountry>,
    documentTypesAdapter: JsonColumnAdapter<List<DocumentType>>,
  ) {
    val countryAdapter: EnumColumnAdapter<DocumentCountry> = countryAdapter

    val documentTypesAdapter: JsonColumnAdapter<List<DocumentType>> = documentTypesAdapter
  }
}
