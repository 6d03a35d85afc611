/*
 * Defines the serializable request body for a document upload, nesting the customer's address and
 * identity document as their own serializable types, where only the fields typed with ? may be
 * null.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import kotlinx.serialization.Serializable

/**
 * Request body for document upload.
 * Contains both customer and document information.
 */
@Serializable
data class UploadDocumentRequest(

    val firstName: String,
    val lastName: String,
    val idCardNumber: String,
    val address: Address,
    val document: Document,
    val birthDate: String?,
    val personalNo: String?,
    val citizenship: String,
) {

    /**
     * Serialized as a nested object under the request's address key.
     */
    @Serializable
    data class Address(
        val street: String,
        val streetNumber: String?,
        val city: String,
        val zip: String,
        val country: String,
    )

    /**
     * Identity document details, where only the expiry date may be null.
     */
    @Serializable
    data class Document(
        val type: String,
        val code: String,
        val expiryDate: String?,
    )
}
