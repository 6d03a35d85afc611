/*
 * Reducer that copies a customer-information or document-type state, with two fields set from
 * first and second as variant selects. The casts are unchecked, so first and second must have the
 * types the chosen variant expects or invoke throws.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.onboarding.iddocument.IdDocumentItem

class DocumentSelectionStateUpdate(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? =
        when (variant) {
            0 ->
                (state as CustomerInformationViewModel.State).copy(
                    selectedResidence = first as IdDocumentItem.Residence,
                    selectedDocument = second as IdDocumentItem.Document,
                )
            1 -> {
                // These casts only check for a List; element types go unchecked until the items
                // are read.
                val residences = first as List<IdDocumentItem.Residence>
                val documents = second as List<IdDocumentItem>
                state as CustomerInformationViewModel.State
                // For Slovakia the Slovak document is preselected
                val document =
                    if (state.countryCode == "SK") {
                        // Takes the first Sk document. If the list has none, or the country is not
                        // "SK", selectedDocument becomes null and any earlier choice is dropped.
                        documents.firstOrNull { it is IdDocumentItem.Document.Sk } as? IdDocumentItem.Document
                    } else {
                        null
                    }
                state.copy(residences = residences, documents = documents, selectedDocument = document)
            }
            else ->
                (state as DocumentTypeViewModel.State).copy(
                    items = first as List<IdDocumentItem>,
                    selectedItem = second as IdDocumentItem,
                )
        }
}
