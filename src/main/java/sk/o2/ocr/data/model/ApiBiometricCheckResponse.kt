/*
 * Serializable biometric check response; only status is non-null, and the other four fields accept
 * null.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiBiometricCheckResponse(
    val anotherCallAllowed: Boolean?,
    val errorCode: String?,
    val errorMessage: String?,
    val result: ApiVerificationResult?,
    val status: String
)
