/*
 * Serializable reply with a status string and optional validations holding a nullable birth-number
 * age check.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiDocumentConfirmResponse(
    val status: String,
    val validations: Validations?,
) {
    @Serializable
    data class Validations(
        val birthNumberAgeCheckValid: Boolean?,
    )

}
