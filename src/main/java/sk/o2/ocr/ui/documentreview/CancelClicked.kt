/*
 * Cancel clicks go directly to onboardingFlow; no view-model state changes here.
 */
package sk.o2.ocr.ui.documentreview

internal suspend fun DocumentReviewViewModel.cancelClicked() {
    onboardingFlow.documentReviewCancelClicked()
}
