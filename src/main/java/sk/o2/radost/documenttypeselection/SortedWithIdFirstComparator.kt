package sk.o2.radost.documenttypeselection

import sk.o2.facereco.DocumentType

/**
 * false sorts before true, so the identity card comes first. All other types compare equal, so a
 * stable sort keeps their input order.
 */
internal class SortedWithIdFirstComparator : Comparator<DocumentType> {
    // Identity cards sort before all other document types.
    override fun compare(documentType1: DocumentType, documentType2: DocumentType): Int =
        compareValues(
            documentType1 != DocumentType.IDENTITY_CARD, documentType2 != DocumentType.IDENTITY_CARD
        )
}
