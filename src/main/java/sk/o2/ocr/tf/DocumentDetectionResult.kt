/*
 * Bundles an optional document bitmap with its area, color, reflection and sharpness scores.
 */
package sk.o2.ocr.tf

import android.graphics.Bitmap

data class DocumentDetectionResult (
    val document: Bitmap?,
    val areaScore: Double,
    val colorScore: Double,
    val reflectionScore: Double,
    val sharpnessScore: Double
)
