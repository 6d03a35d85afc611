package sk.o2.radost.purchase.documenttypeselection

import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType

internal class FaceRecoDocumentsMapper :
  Function2<DocumentCountry, List<DocumentType>, FaceRecoEligibleDocument> {
  /**
   * Argument order matters: the country comes first, the type list second.
   */
  override fun invoke(country: DocumentCountry, documentTypes: List<DocumentType>): FaceRecoEligibleDocument
      = FaceRecoEligibleDocument(
    country = country,
    documentTypes = documentTypes,
  )
}
