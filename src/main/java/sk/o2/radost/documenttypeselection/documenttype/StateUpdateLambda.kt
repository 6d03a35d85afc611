/*
 * Acts as a reducer that returns a copy of the state with selectedDocumentType set to the captured
 * type, leaving the country and the list unchanged.
 */
package sk.o2.radost.documenttypeselection.documenttype

import sk.o2.facereco.DocumentType

internal class StateUpdateLambda(
    private val documentType: DocumentType
) : Function1<DocumentTypeOptionsViewModel.State, DocumentTypeOptionsViewModel.State> {
    override fun invoke(state: DocumentTypeOptionsViewModel.State): DocumentTypeOptionsViewModel.State = state.copy(selectedDocumentType = documentType)
}
