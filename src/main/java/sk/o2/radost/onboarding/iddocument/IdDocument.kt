/*
 * A stored ID document falls into one of three groups, and each group's subclass carries the
 * document's type and display name.
 */
package sk.o2.radost.onboarding.iddocument

sealed class IdDocument {
    abstract val type: IdDocumentType
    abstract val name: String

    data class SkDefault(override val type: IdDocumentType, override val name: String) : IdDocument()
    data class SkAlternative(override val type: IdDocumentType, override val name: String) : IdDocument()
    data class Other(override val type: IdDocumentType, override val name: String) : IdDocument()
}
