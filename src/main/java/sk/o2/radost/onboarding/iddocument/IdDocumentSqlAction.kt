/*
 * Replaces the stored ID document list within one transaction, inserting each document with the
 * group matching its subtype.
 */
package sk.o2.radost.onboarding.iddocument

internal fun IdDocumentDao.saveIdDocumentsAction(
    idDocuments: List<IdDocument>
) = queries.transaction {
    // Clearing first makes each save a full replace, so an empty list empties the table.
    queries.removeAllDocuments()

    idDocuments.forEach { idDocument ->
        val group = when(idDocument) {
            is IdDocument.SkDefault -> IdDocumentGroup.SK_DEFAULT
            is IdDocument.SkAlternative -> IdDocumentGroup.SK_ALTERNATIVE
            is IdDocument.Other -> IdDocumentGroup.OTHER
        }
        queries.insertIdDocument(idDocument.type, idDocument.name, group)
    }
}
