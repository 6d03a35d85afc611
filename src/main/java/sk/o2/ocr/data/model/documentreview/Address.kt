package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable

/**
 * Address details extracted from the document.
 */
@Serializable
data class Address(
    val city: String?,
    val registerNumber: String?,
    val state: String?,
    val street: String?,
    val streetNumber: String?,
    val zip: String?
)
