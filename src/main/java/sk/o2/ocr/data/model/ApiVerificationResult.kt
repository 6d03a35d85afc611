/*
 * Serializable verification result: an internal verification record plus internallyVerified and
 * moiVerified flags.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiVerificationResult(
    val internalVerification: ApiInternalVerification,
    val internallyVerified: Boolean,
    val moiVerified: Boolean,
)
