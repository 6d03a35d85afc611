/*
 * Progress of the review: idle, processing, or failed with the review error that caused it.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.radost.onboarding.ReviewError

sealed class ReviewState {
    data object Idle: ReviewState()
    data object Processing: ReviewState()
    data class Error(val reviewError: ReviewError): ReviewState()
}
