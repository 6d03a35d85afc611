package sk.o2.facereco

import sk.o2.country.CountryId

/**
 * The document country with this country id, or null when documents of that country are not
 * supported.
 */
fun CountryId.toDocumentCountry(): DocumentCountry? =
    DocumentCountry.entries.firstOrNull { it.code == value }
