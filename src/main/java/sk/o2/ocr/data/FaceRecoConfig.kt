/*
 * Holds the tunable capture timing, image quality thresholds, photo sizing and liveness settings,
 * together with the defaults that fill any value the raw config leaves out.
 */
package sk.o2.ocr.data

import kotlinx.serialization.Serializable

/**
 * Serializable so that the parse entry can store it as a JSON string and FaceRecoConfigKey can
 * decode it with the same serializer.
 */
@Serializable
data class FaceRecoConfig(
    val requiredTimeToCaptureNextPhoto: Int,
    val requiredTimeToValidateDocument: Int,
    val sharpnessThreshold: Double,
    val reflectionThreshold: Double,
    val colorThreshold: Double,
    val areaThreshold: Double,
    val ocrPhotoQuality: Int, // 0..100
    val ocrPhotoMaxHeight: Int,
    val ocrPhotoMargin: Double,
    val ocrPhotoCrop: Boolean,
    val selfiePhotoQuality: Int, // 0..100
    val selfiePhotoMaxHeight: Int,
    val livenessTransition: String,
    val livenessDuration: Int
)

/**
 * Quality fields here are already 0..100 integers. The parse entry, by contrast, reads them as
 * fractions and scales them by 100.
 */
val defaultConfig = FaceRecoConfig(
    requiredTimeToCaptureNextPhoto = 5000,
    requiredTimeToValidateDocument = 1000,
    sharpnessThreshold = 400.0,
    reflectionThreshold = 10.0,
    colorThreshold = 50.0,
    areaThreshold = 0.15,
    ocrPhotoQuality = 95, // 0..100
    ocrPhotoMaxHeight = 600,
    ocrPhotoMargin = 0.10,
    ocrPhotoCrop = false,
    selfiePhotoQuality = 95, // 0..100
    selfiePhotoMaxHeight = 600,
    livenessTransition = "MOVING",
    livenessDuration = 1200
)
