/*
 * Bundles the confirmed review data with the file paths of the front, back and face images.
 */
package sk.o2.ocr.data

import sk.o2.ocr.data.model.documentreview.DocumentReviewData

data class Review(
    val documentReviewData: DocumentReviewData,
    val frontImagePath: String,
    val backImagePath: String,
    val faceImagePath: String
)
