/*
 * Forwards the review-failure back click to the onboarding flow and suspends until that call
 * returns.
 */
package sk.o2.ocr.ui.documentreview

class RevieFailBackClickedAction(
    private val viewModel: DocumentReviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.onboardingFlow.documentReviewFailBackClicked()
    }
}
