package sk.o2.facereco

import kotlinx.serialization.Serializable

/**
 * Kind of identity document. [id] is the backend's type id, [code] the value sent to analytics.
 */
@Serializable
enum class DocumentType(val id: String, val code: String) {
    IDENTITY_CARD("ID_CARD", "id_card"),
    IDENTITY_CARD_ELECTRONIC("ID_CARD_ELECTRONIC", "id_card_electronic"),
    PASSPORT("PASSPORT", "passport"),
    DRIVING_LICENCE("DRIVING_LICENCE", "driving_licence"),
}
