/*
 * Serializable, all-required flags telling whether selfie-versus-ID and selfie-versus-liveness
 * comparisons exceeded their minimum or maximum thresholds.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiInternalVerification(
    val selfieVsIdMaxThresholdExceeded: Boolean,
    val selfieVsIdMinThresholdExceeded: Boolean,
    val selfieVsLivenessMaxThresholdExceeded: Boolean,
    val selfieVsLivenessMinThresholdExceeded: Boolean,
)
