/*
 * Back clicks on document review go straight to onboardingFlow's fail-back handler.
 */
package sk.o2.ocr.ui.documentreview

internal suspend fun DocumentReviewViewModel.backClicked() {
    onboardingFlow.documentReviewFailBackClicked()
}
