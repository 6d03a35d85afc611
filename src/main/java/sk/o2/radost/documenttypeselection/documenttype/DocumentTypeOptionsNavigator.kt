package sk.o2.radost.documenttypeselection.documenttype

/**
 * Marker with no members; the options controller implements it.
 */
interface DocumentTypeOptionsNavigator
