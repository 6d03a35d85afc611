package sk.o2.radost.purchase.documenttypeselection

import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType

internal class FaceRecoDocumentsMapper :
  Function2<DocumentCountry, List<DocumentType>, FaceRecoEligibleDocument> {
  /**
   * Argument order matters: p1 is the country, p2 the type list.
   */
  override fun invoke(p1: DocumentCountry, p2: List<DocumentType>): FaceRecoEligibleDocument
      = FaceRecoEligibleDocument(
    country = p1,
    documentTypes = p2,
  )
}
