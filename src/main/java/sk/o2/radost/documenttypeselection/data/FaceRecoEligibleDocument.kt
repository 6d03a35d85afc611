/*
 * Holds one country together with the document types accepted for it.
 */
package sk.o2.radost.documenttypeselection.data

import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType

public data class FaceRecoEligibleDocument(
    val country: DocumentCountry,
    val types: List<DocumentType>,
)
