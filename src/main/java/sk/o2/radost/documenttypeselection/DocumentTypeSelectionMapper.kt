/*
 * Derives the displayed selection state from eligible face recognition documents, the known
 * countries and any stored selection. Only countries whose code appears among the eligible
 * document countries are listed, sorted by name. The document country falls back to Slovakia, its
 * types are listed with identity cards first, and a stored country or type takes precedence over
 * these defaults.
 */
package sk.o2.radost.documenttypeselection

import java.text.Collator
import sk.o2.base.Quadruple
import sk.o2.country.Country
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.radost.documenttypeselection.data.FaceRecoEligibleDocument

/**
 * Sorts by priority, highest first, then by name in default-locale collator order.
 */
internal val comparator: Comparator<Country> by lazy {
    CountryThenByComparator(CountryDescendingComparator(), Collator.getInstance())
}

private val countryComparator: Comparator<Country> by lazy {
    compareBy<Country, String>(Collator.getInstance()) { it.name }
}

// Identity cards come before all other document types
private fun Iterable<DocumentType>.sortedWithIdFirst(): List<DocumentType> =
    sortedBy { it != DocumentType.IDENTITY_CARD }

internal fun DocumentTypeSelectionMapper(
    faceRecoEligibleDocuments: List<FaceRecoEligibleDocument>,
    countries: List<Country>,
    selectedCountryAndDocumentType: Pair<Country?, DocumentType?>
): Quadruple<List<Country>, List<DocumentType>, Country?, DocumentType?> {
    val (storedCountry, storedDocumentType) = selectedCountryAndDocumentType
    val documentCountries = faceRecoEligibleDocuments.map { it.country }
    val filteredCountries = countries
        .filter {
            documentCountries.any { documentCountry -> documentCountry.code == it.code }
        }
        .sortedWith(countryComparator)
    // Example: with no stored country and only a non-Slovak country eligible, both lookups miss,
    // documentCountry becomes SLOVAKIA, no document matches it, and documentTypes comes out empty.
    val documentCountry = storedCountry?.let { stored ->
        documentCountries.firstOrNull { it.code == stored.code }
    } ?: documentCountries.firstOrNull { it == DocumentCountry.SLOVAKIA } ?: DocumentCountry.SLOVAKIA
    val selectedCountry = storedCountry ?: filteredCountries.firstOrNull {
        documentCountry.code == it.code
    }
    val documentCountryDocument =
        faceRecoEligibleDocuments.firstOrNull { faceRecoDocument ->
            faceRecoDocument.country == documentCountry
        }
    val documentTypes = documentCountryDocument?.types?.sortedWithIdFirst() ?: emptyList()
    // A stored type is kept even when it is not in documentTypes.
    val selectedDocumentType = storedDocumentType ?: documentTypes.firstOrNull()
    return Quadruple(filteredCountries, documentTypes, selectedCountry, selectedDocumentType)
}
