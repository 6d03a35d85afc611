/*
 * Holds face recognition settings in their older serialized layout: capture and validation
 * timings, image quality thresholds, OCR and selfie photo limits, and liveness options, all
 * required when decoding.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Serializable

@Serializable
internal data class LegacyFaceRecoConfig(
    val requiredTimeToCaptureNextPhoto: Int,
    val requiredTimeToValidateDocument: Int,
    val sharpnessThreshold: Double,
    val reflectionThreshold: Double,
    val colorThreshold: Double,
    val areaThreshold: Double,
    val ocrPhotoQuality: Int,
    val ocrPhotoMaxHeight: Int,
    val ocrPhotoMargin: Double,
    val ocrPhotoCrop: Boolean,
    val selfiePhotoQuality: Int,
    val selfiePhotoMaxHeight: Int,
    val livenessTransition: String,
    val livenessDuration: Int,
)
