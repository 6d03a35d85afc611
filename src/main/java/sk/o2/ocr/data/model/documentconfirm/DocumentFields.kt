/*
 * Groups six identity-document fields, all of one field type, into one serializable object;
 * kotlinx.serialization uses each property name as that field's key, and all six are required.
 */
package sk.o2.ocr.data.model.documentconfirm

import kotlinx.serialization.Serializable

@Serializable
data class DocumentFields(
    val personalNumber: DocumentConfirmRequestField,
    val documentNumber: DocumentConfirmRequestField,
    val givenNames: DocumentConfirmRequestField,
    val surname: DocumentConfirmRequestField,
    val dateOfExpiry: DocumentConfirmRequestField,
    val nationality: DocumentConfirmRequestField
)
