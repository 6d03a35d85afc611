package sk.o2.radost.documenttypeselection.documenttype

import sk.o2.facereco.DocumentType

/**
 * Implemented by the target controller to receive the type the user picked.
 */
interface DocumentTypeOptionsListener {
    fun onDocumentTypeSelected(documentType: DocumentType)
}
