package sk.o2.facereco

import kotlinx.serialization.Serializable

/**
 * The kind of contract the face recognition transaction identifies the customer for, with the
 * document that the customer proves the identity with.
 */
@Serializable
data class ContractType(
    val type: String,
    val countryCode: DocumentCountry,
    val documentType: DocumentType,
)
