package sk.o2.radost.documenttypeselection.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiDocumentsResponse(val documents: List<ApiDocument>)

/**
 * The document types, by backend id, that the face recognition accepts from [documentCountry].
 */
@Serializable
data class ApiDocument(val documentCountry: String, val documentTypeIds: List<String>)
