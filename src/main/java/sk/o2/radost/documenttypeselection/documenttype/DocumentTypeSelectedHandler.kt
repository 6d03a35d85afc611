/*
 * Handles a row tap in three steps. It stores the type in the view model state, pops the options
 * controller, and then passes the type to the target controller, but only if that controller
 * implements DocumentTypeOptionsListener.
 */
package sk.o2.radost.documenttypeselection.documenttype

import sk.o2.facereco.DocumentType

internal class DocumentTypeSelectedHandler(
    private val receiver: DocumentTypeOptionsViewModel
) : (DocumentType) -> Unit {
    override fun invoke(documentType: DocumentType) {
        receiver.reduce {
            it.copy(selectedDocumentType = documentType)
        }
        receiver.controller.navigateBack()
        (receiver.controller.targetController as? DocumentTypeOptionsListener)?.onDocumentTypeSelected(documentType)
    }
}
