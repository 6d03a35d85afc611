package sk.o2.facereco

import kotlinx.serialization.Serializable

/**
 * Country that issued the identity document. [code] is the country code the backend and the
 * country list use.
 */
@Serializable
enum class DocumentCountry(val code: String) {
    SLOVAKIA("SK"),
    CZECHIA("CZ"),
    UKRAINE("UA"),
}
