/*
 * Turns one database row into the IdDocument subclass that matches the row's group, keeping the
 * row's type and name.
 */
package sk.o2.radost.onboarding.iddocument

/**
 * The when is an expression, so it must cover every group; adding a group needs a new branch here.
 */
fun mapper(type: IdDocumentType, name: String, group: IdDocumentGroup): IdDocument =
    when (group) {
        IdDocumentGroup.SK_DEFAULT -> IdDocument.SkDefault(type, name)
        IdDocumentGroup.SK_ALTERNATIVE -> IdDocument.SkAlternative(type, name)
        IdDocumentGroup.OTHER -> IdDocument.Other(type, name)
    }
